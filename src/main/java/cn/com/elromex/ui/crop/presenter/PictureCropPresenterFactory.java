/*
 * Creates HeadPresenter objects. newInstance reads one view and one model from its providers and
 * attaches the model through PictureCropPresenterInjector. createPresenter only constructs the
 * presenter with the view and leaves the model for the caller, as PictureCropComponentImpl does.
 */
package cn.com.elromex.ui.crop.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import cn.com.elromex.ui.crop.contract.HeadContract;
import cn.com.elromex.ui.crop.model.HeadModel;

public final class PictureCropPresenterFactory implements Factory<HeadPresenter> {
  private Provider<HeadContract.View> viewProvider;
  private Provider<HeadModel> modelProvider;

  public PictureCropPresenterFactory(Provider<HeadContract.View> viewProvider, Provider<HeadModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public HeadPresenter get() {

    return newInstance(viewProvider,modelProvider);
  }

  public static HeadPresenter newInstance(Provider<HeadContract.View> viewProvider, Provider<HeadModel> modelProvider) {
    HeadPresenter instance = new HeadPresenter(viewProvider.get());
    PictureCropPresenterInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * The returned presenter has no headModel until PictureCropPresenterInjector.injectModel is
   * called on it.
   */
  public static HeadPresenter createPresenter(HeadContract.View view) {
    return new HeadPresenter(view);
  }
}

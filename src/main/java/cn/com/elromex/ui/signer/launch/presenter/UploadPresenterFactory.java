/*
 * Offers two ways to make an UploadFilePresenter. get() and create draw the view and the model
 * from providers and set the model after construction. newUploadFilePresenter only calls the
 * constructor, so the model must be injected separately, as the upload component does with
 * UploadPresenterInjector.
 */
package cn.com.elromex.ui.signer.launch.presenter;

import cn.com.elromex.ui.signer.launch.contract.UploadFileContract;
import cn.com.elromex.ui.signer.launch.model.UploadFileModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UploadPresenterFactory implements Factory<UploadFilePresenter> {
  private Provider<UploadFileContract.View2> viewProvider;

  private Provider<UploadFileModel> uploadFileModelProvider;

  public UploadPresenterFactory(Provider<UploadFileContract.View2> viewProvider, Provider<UploadFileModel> uploadFileModelProvider) {
    this.viewProvider = viewProvider;
    this.uploadFileModelProvider = uploadFileModelProvider;
  }

  @Override
  public UploadFilePresenter get() {
    // A new presenter on every get(); the providers decide whether the view or model is shared.
    return create(viewProvider, uploadFileModelProvider);
  }

  public static UploadFilePresenter create(Provider<UploadFileContract.View2> viewProvider, Provider<UploadFileModel> uploadFileModelProvider) {
    UploadFilePresenter instance = new UploadFilePresenter(viewProvider.get());
    // Field injection happens only after the constructor, which receives just the view.
    UploadPresenterInjector.injectUploadFileModel(instance, uploadFileModelProvider.get());
    return instance;
  }

  public static UploadFilePresenter newUploadFilePresenter(UploadFileContract.View2 view) {
    return new UploadFilePresenter(view);
  }
}

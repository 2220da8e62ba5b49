package cn.com.elromex.ui.crop.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import cn.com.elromex.ui.crop.contract.FeedbackContract;
import cn.com.elromex.ui.crop.model.FeedbackModel;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private Provider<FeedbackContract.View> viewProvider;
  private Provider<FeedbackModel> minstefModel;

  public FeedbackPresenterFactory(Provider<FeedbackContract.View> viewProvider, Provider<FeedbackModel> minstefModel) {
    this.viewProvider = viewProvider;
    this.minstefModel = minstefModel;
  }

  @Override
  public FeedbackPresenter get() {
    return newInstance(viewProvider,minstefModel);
  }

  /**
   * Builds the presenter from the view, then sets its model. The model is therefore absent while
   * the constructor runs.
   */
  public static FeedbackPresenter newInstance(Provider<FeedbackContract.View> viewProvider, Provider<FeedbackModel> minstefModel) {
    FeedbackPresenter instance = new FeedbackPresenter(viewProvider.get());
    FeedbackPresenterInjector.injectModel(instance, minstefModel.get());
    return instance;
  }

  /**
   * Only the view is set. The caller must still inject the model through
   * FeedbackPresenterInjector.
   */
  public static FeedbackPresenter createPresenter(FeedbackContract.View view) {
    return new FeedbackPresenter(view);
  }
}

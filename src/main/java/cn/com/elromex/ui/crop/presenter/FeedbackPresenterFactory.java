/*
 * Makes FeedbackPresenter objects. newInstance takes the view and the model from two providers and
 * wires the model in through FeedbackPresenterInjector. createPresenter builds with the view
 * alone, which is what FeedbackComponentImpl uses before injecting its own model.
 */
package cn.com.elromex.ui.crop.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import cn.com.elromex.ui.crop.contract.FeedbackContract;
import cn.com.elromex.ui.crop.model.FeedbackModel;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private Provider<FeedbackContract.View> viewProvider;
  private Provider<FeedbackModel> modelProvider;

  public FeedbackPresenterFactory(Provider<FeedbackContract.View> viewProvider, Provider<FeedbackModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return newInstance(viewProvider,modelProvider);
  }

  public static FeedbackPresenter newInstance(Provider<FeedbackContract.View> viewProvider, Provider<FeedbackModel> modelProvider) {
    // viewProvider.get() runs before modelProvider.get(), so if the view provider throws, the
    // model is never requested.
    FeedbackPresenter instance = new FeedbackPresenter(viewProvider.get());
    FeedbackPresenterInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static FeedbackPresenter createPresenter(FeedbackContract.View view) {
    return new FeedbackPresenter(view);
  }
}

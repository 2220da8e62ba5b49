/*
 * Builds password-reset presenters from a view provider and a model provider. The view goes to the
 * constructor, and the model is set afterwards through ResetPasswordPresenterInjector. Each get()
 * takes one value from each provider, so reuse depends on those providers.
 */
package cn.com.elromex.ui.password.presenter;

import cn.com.elromex.ui.password.contract.ResetPasswordContract;
import cn.com.elromex.ui.password.model.ResetPasswordModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResetPasswordPresenterFactory implements
    Factory<ResetPasswordPresenter> {
  private Provider<ResetPasswordContract.View2> viewProvider;

  private Provider<ResetPasswordModel> modelProvider;

  public ResetPasswordPresenterFactory(
      Provider<ResetPasswordContract.View2> viewProvider,
      Provider<ResetPasswordModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    return newResetPasswordPresenter(viewProvider, modelProvider);
  }

  public static ResetPasswordPresenter newResetPasswordPresenter(
      Provider<ResetPasswordContract.View2> viewProvider,
      Provider<ResetPasswordModel> modelProvider) {
    // The constructor gets only the view. resetPasswordModel is filled on the next line, after
    // construction.
    ResetPasswordPresenter presenter = newResetPasswordPresenter(viewProvider.get());
    ResetPasswordPresenterInjector.injectModel(presenter, modelProvider.get());
    return presenter;
  }

  /**
   * Leaves resetPasswordModel unset by this code, so callers must follow it with
   * ResetPasswordPresenterInjector.injectModel.
   */
  public static ResetPasswordPresenter newResetPasswordPresenter(
      ResetPasswordContract.View2 view) {
    return new ResetPasswordPresenter(view);
  }
}

/*
 * Builds forgot-password presenters from three providers. The view goes to the constructor, then
 * the forgot-password model and the register model are set through
 * ForgetPasswordPresenterInjector. Each get() calls every provider once, so whether the view and
 * models are shared across presenters depends on those providers.
 */
package cn.com.elromex.ui.password.presenter;

import cn.com.elromex.ui.password.contract.ForgetPasswordContract;
import cn.com.elromex.ui.password.model.ForgetPasswordModel;
import cn.com.elromex.ui.register.repository.RegisterModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgetPasswordPresenterFactory implements
    Factory<ForgetPasswordPresenter> {
  private Provider<ForgetPasswordContract.View2> viewProvider;

  private Provider<ForgetPasswordModel> modelProvider;

  private Provider<RegisterModel> registerModelProvider;

  public ForgetPasswordPresenterFactory(
      Provider<ForgetPasswordContract.View2> viewProvider,
      Provider<ForgetPasswordModel> modelProvider,
      Provider<RegisterModel> registerModelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.registerModelProvider = registerModelProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // Delegates to the static overload so the assembly steps live in one place.
    return newForgetPasswordPresenter(viewProvider, modelProvider, registerModelProvider);
  }

  public static ForgetPasswordPresenter newForgetPasswordPresenter(
      Provider<ForgetPasswordContract.View2> viewProvider,
      Provider<ForgetPasswordModel> modelProvider,
      Provider<RegisterModel> registerModelProvider
  ) {
    // The view is fetched first because it is the only constructor argument. The models are
    // assigned after construction, so the presenter's constructor cannot use them.
    ForgetPasswordPresenter presenter = newForgetPasswordPresenter(viewProvider.get());
    ForgetPasswordPresenterInjector.injectModel(presenter, modelProvider.get());
    ForgetPasswordPresenterInjector
        .injectModel(presenter, registerModelProvider.get());
    return presenter;
  }

  /**
   * Sets no models, so a caller of this overload must follow it with both injectModel calls, as
   * the three-provider overload does.
   */
  public static ForgetPasswordPresenter newForgetPasswordPresenter(
      ForgetPasswordContract.View2 view) {
    return new ForgetPasswordPresenter(view);
  }
}

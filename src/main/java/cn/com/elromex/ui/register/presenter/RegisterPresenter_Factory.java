/*
 * Builds a RegisterPresenter in two steps. The constructor receives the view taken from
 * viewProvider, and then RegisterPresenter_MembersInjector writes the model from
 * registerModelProvider into the presenter. Each get asks both providers again and constructs a
 * new presenter, so any sharing depends on what the providers themselves return.
 */
package cn.com.elromex.ui.register.presenter;

import cn.com.elromex.ui.register.contract.RegisterContract;
import cn.com.elromex.ui.register.repository.RegisterModel;

public final class RegisterPresenter_Factory implements dagger.internal.Factory<RegisterPresenter> {
  private javax.inject.Provider<RegisterContract.View2> viewProvider;
  private javax.inject.Provider<RegisterModel> registerModelProvider;

  public RegisterPresenter_Factory(javax.inject.Provider<RegisterContract.View2> viewProvider, javax.inject.Provider<RegisterModel> registerModelProvider) {
    this.viewProvider = viewProvider;
    this.registerModelProvider = registerModelProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(
        viewProvider, registerModelProvider);
  }

  public static RegisterPresenter newInstance(javax.inject.Provider<RegisterContract.View2> viewProvider, javax.inject.Provider<RegisterModel> registerModelProvider) {
    // The view goes in through the constructor, but the model is written only after construction.
    // While the constructor runs, registerModel has not yet been set by this factory, so that code
    // must not rely on it.
    RegisterPresenter instance = new RegisterPresenter(viewProvider.get());
    RegisterPresenter_MembersInjector.injectRegisterModel(instance, registerModelProvider.get());
    return instance;
  }

  /**
   * This path calls no injectRegisterModel, so registerModel is not set by it.
   */
  public static RegisterPresenter newInstance(RegisterContract.View2 view) {
    return new RegisterPresenter(view)
        ;
  }
}

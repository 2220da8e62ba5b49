/*
 * Creates a RegisterPwPresenter for Dagger in two stages. The view from viewProvider is passed to
 * the constructor, and then RegisterStepPresenter_MembersInjector assigns the model obtained from
 * registerPwModelProvider. Every get queries both providers again and constructs a fresh
 * presenter, so whether anything is shared depends on what the providers return.
 */
package cn.com.elromex.ui.register.presenter;

import cn.com.elromex.ui.register.contract.RegisterPwContract;
import cn.com.elromex.ui.register.repository.RegisterPwModel;

public final class RegisterStepPresenter_Factory implements dagger.internal.Factory<RegisterPwPresenter> {
  private javax.inject.Provider<RegisterPwContract.View2> viewProvider;
  private javax.inject.Provider<RegisterPwModel> registerPwModelProvider;

  public RegisterStepPresenter_Factory(javax.inject.Provider<RegisterPwContract.View2> viewProvider, javax.inject.Provider<RegisterPwModel> registerPwModelProvider) {
    this.viewProvider = viewProvider;
    this.registerPwModelProvider = registerPwModelProvider;
  }

  @Override
  public RegisterPwPresenter get() {
    return newInstance(
        viewProvider, registerPwModelProvider);
  }

  public static RegisterPwPresenter newInstance(javax.inject.Provider<RegisterPwContract.View2> viewProvider, javax.inject.Provider<RegisterPwModel> registerPwModelProvider) {
    // The model is injected only after the constructor returns. Code inside the
    // RegisterPwPresenter constructor therefore cannot see registerPwModel as set by this factory.
    RegisterPwPresenter instance = new RegisterPwPresenter(viewProvider.get());
    RegisterStepPresenter_MembersInjector.injectRegisterPwModel(instance, registerPwModelProvider.get());
    return instance;
  }

  /**
   * This path calls no injectRegisterPwModel, so registerPwModel is not set by it.
   */
  public static RegisterPwPresenter newInstance(RegisterPwContract.View2 view) {
    return new RegisterPwPresenter(view)
        ;
  }
}

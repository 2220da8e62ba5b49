package cn.com.elromex.ui.register.presenter;

import cn.com.elromex.ui.register.contract.RegisterPwContract;
import cn.com.elromex.ui.register.repository.RegisterPwModel;

public final class RegisterStepPresenter_Factory implements dagger.internal.Factory<RegisterPwPresenter> {
  private javax.inject.Provider<RegisterPwContract.View2> modelProvider;
  private javax.inject.Provider<RegisterPwModel> viewProvider;

  public RegisterStepPresenter_Factory(javax.inject.Provider<RegisterPwContract.View2> modelProvider, javax.inject.Provider<RegisterPwModel> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPwPresenter get() {
    return newInstance(
        modelProvider, viewProvider);
  }

  /**
   * The constructor runs first, then field injection sets registerPwModel. The constructor
   * therefore cannot rely on registerPwModel.
   */
  public static RegisterPwPresenter newInstance(javax.inject.Provider<RegisterPwContract.View2> DEFAULT_MODEL_PROVIDER, javax.inject.Provider<RegisterPwModel> DEFAULT_VIEW_PROVIDER) {
    RegisterPwPresenter instance = new RegisterPwPresenter(DEFAULT_MODEL_PROVIDER.get());
    RegisterStepPresenter_MembersInjector.injectView(instance, DEFAULT_VIEW_PROVIDER.get());
    return instance;
  }

  /**
   * This path calls no injectView, so registerPwModel is not set by it.
   */
  public static RegisterPwPresenter newInstance(RegisterPwContract.View2 DEFAULT_MODEL_PROVIDER) {
    return new RegisterPwPresenter(DEFAULT_MODEL_PROVIDER)
        ;
  }
}

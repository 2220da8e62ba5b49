package cn.com.elromex.ui.register.presenter;

import cn.com.elromex.ui.register.contract.RegisterContract;
import cn.com.elromex.ui.register.repository.RegisterModel;

public final class RegisterPresenter_Factory implements dagger.internal.Factory<RegisterPresenter> {
  private javax.inject.Provider<RegisterContract.View2> modelProvider;
  private javax.inject.Provider<RegisterModel> viewProvider;

  public RegisterPresenter_Factory(javax.inject.Provider<RegisterContract.View2> modelProvider, javax.inject.Provider<RegisterModel> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(
        modelProvider, viewProvider);
  }

  /**
   * The constructor runs first, then field injection sets registerModel. The constructor therefore
   * cannot rely on registerModel.
   */
  public static RegisterPresenter newInstance(javax.inject.Provider<RegisterContract.View2> DEFAULT_MODEL_PROVIDER, javax.inject.Provider<RegisterModel> DEFAULT_VIEW_PROVIDER) {
    RegisterPresenter instance = new RegisterPresenter(DEFAULT_MODEL_PROVIDER.get());
    RegisterPresenter_MembersInjector.injectView(instance, DEFAULT_VIEW_PROVIDER.get());
    return instance;
  }

  /**
   * This path calls no injectView, so registerModel is not set by it.
   */
  public static RegisterPresenter newInstance(RegisterContract.View2 DEFAULT_MODEL_PROVIDER) {
    return new RegisterPresenter(DEFAULT_MODEL_PROVIDER)
        ;
  }
}

/*
 * Builds SignPWOnePresenter instances for the injector. get and provide funnel into the static
 * provideInstance. It reads the view provider to construct the presenter, then reads the
 * VerifyModel provider and lets SignerPresenterInjector store that model on the finished instance.
 */
package cn.com.elromex.ui.signpw.inject;

import cn.com.elromex.ui.signpw.contract.SignPWOneContract;
import cn.com.elromex.ui.signpw.model.VerifyModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignerPresenterFactory implements Factory<SignPWOnePresenter> {
  private Provider<SignPWOneContract.View> viewProvider;

  private Provider<VerifyModel> modelProvider;

  public SignerPresenterFactory(Provider<SignPWOneContract.View> viewProvider, Provider<VerifyModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignPWOnePresenter get() {
    return provide();
  }

  public SignPWOnePresenter provide() {
    return provideInstance(viewProvider, modelProvider);
  }

  public static SignPWOnePresenter provideInstance(Provider<SignPWOneContract.View> viewProvider, Provider<VerifyModel> modelProvider) {
    SignPWOnePresenter instance = new SignPWOnePresenter(viewProvider.get());
    SignerPresenterInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * This path skips SignerPresenterInjector, so signPWOneModel is left for the caller to fill in.
   */
  public static SignPWOnePresenter newInstance(SignPWOneContract.View view) {
    return new SignPWOnePresenter(view);
  }
}

/*
 * Builds SignPWPresenter instances for the injector. get and provide both delegate to the static
 * provideInstance. It constructs the presenter from the view provider's value, then passes the
 * model provider's value to SignerInjector, so the model is set only after the constructor has
 * run.
 */
package cn.com.elromex.ui.signpw.inject;

import cn.com.elromex.ui.signpw.contract.SignPWContract;
import cn.com.elromex.ui.signpw.model.SignPWModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignerFactory implements Factory<SignPWPresenter> {
  private Provider<SignPWContract.View> viewProvider;

  private Provider<SignPWModel> modelProvider;

  public SignerFactory(Provider<SignPWContract.View> viewProvider, Provider<SignPWModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignPWPresenter get() {
    return provide();
  }

  public SignPWPresenter provide() {
    return provideInstance(viewProvider, modelProvider);
  }

  public static SignPWPresenter provideInstance(Provider<SignPWContract.View> viewProvider, Provider<SignPWModel> modelProvider) {
    SignPWPresenter instance = new SignPWPresenter(viewProvider.get());
    SignerInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Unlike provideInstance, this never calls SignerInjector, so the caller must supply the model
   * through injectModel itself.
   */
  public static SignPWPresenter newInstance(SignPWContract.View view) {
    return new SignPWPresenter(view);
  }
}

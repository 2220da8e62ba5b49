/*
 * Wires the UKey state screen: inject gives a UKeyStateActivity a new UKeyStatePresenter, built
 * from the view that the UkOrderStateViewProvider module supplies. A single PaymentStateModel is
 * then set into that presenter. That model wraps the object returned by the app-level
 * ComponentProvider. The Builder must receive both the module and the ComponentProvider before
 * build succeeds.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.fill.contract.UKeyPaymentContract;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillRouterFactory;
import cn.com.elromex.ui.signer.fill.factory.UkOrderStateViewProvider;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;
import cn.com.elromex.ui.signer.fill.presenter.UKeyStatePresenter;
import cn.com.elromex.ui.signer.fill.presenter.UKeyStatePresenterFactory;
import cn.com.elromex.ui.signer.fill.presenter.UKeyStatePresenterInjector;
import cn.com.elromex.ui.ukey.UKeyStateActivity;
import cn.com.elromex.ui.ukey.UKeyStateActivityInjector;

public final class DaggerUKeyStateComponent implements UKeyStateInjector {
  private ComponentProvider appComponent;

  /**
   * Held through DoubleCheck, so the view is created once per component and shared by every
   * presenter it makes.
   */
  private javax.inject.Provider<UKeyPaymentContract.UKeyPaymentView> viewProvider;

  private DaggerUKeyStateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view is passed at construction and the model only afterwards, so the presenter must not
   * use the model in its constructor; a new presenter comes back on every call.
   */
  private UKeyStatePresenter providePresenter() {
    return injectUKeyStateView(UKeyStatePresenterFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(ProvideFillRouterFactory.create(builder.uKeyStateModule));
  }

  @Override
  public void inject(UKeyStateActivity uKeyState) {
    injectActivity(uKeyState);
  }

  private UKeyStatePresenter injectUKeyStateView( UKeyStatePresenter instance) {
    UKeyStatePresenterInjector.injectUkOrderStateModel(instance, createUkOrderStateModel());
    return instance;
  }

  private UKeyStateActivity injectActivity( UKeyStateActivity instance) {
    UKeyStateActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  /**
   * Returns a new model on each call; a null from getComponent() throws NullPointerException with
   * this message at inject time.
   */
  public PaymentStateModel createUkOrderStateModel() {
     return new PaymentStateModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
   }

  public static final class Builder {
    private UkOrderStateViewProvider uKeyStateModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the ComponentProvider, which decides the message when both are
     * missing.
     */
    public UKeyStateInjector build() {
      if (uKeyStateModule == null) {
        throw new IllegalStateException(UkOrderStateViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerUKeyStateComponent(this);
    }

    /**
     * Null throws NullPointerException here, so build only ever sees a set or never-set value.
     */
    public Builder setUKeyStateModule(UkOrderStateViewProvider uKeyStateModule) {
      this.uKeyStateModule = dagger.internal.Preconditions.checkNotNull(uKeyStateModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires the UKey order screen: inject gives a UKeyOrderActivity a new PayPresenter, built from the
 * view that the UKeyOrderViewProvider module supplies. Three models are then set into that
 * presenter: an order-fee model, a certificate-order model and a user-info model. Each model wraps
 * the object returned by the app-level ComponentProvider. A component is obtained only through the
 * Builder, which insists on both the module and the ComponentProvider.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillListenerFactory;
import cn.com.elromex.ui.signer.fill.factory.UKeyOrderViewProvider;
import cn.com.elromex.ui.signer.fill.model.OrderFeeModel;
import cn.com.elromex.ui.signer.fill.presenter.PayPresenter;
import cn.com.elromex.ui.signer.fill.presenter.PayPresenterFactory;
import cn.com.elromex.ui.signer.fill.presenter.PayPresenterInjector;
import cn.com.elromex.ui.ukey.UKeyOrderActivity;
import cn.com.elromex.ui.ukey.UKeyOrderActivityInjector;

public final class DaggerUKeyOrderComponent implements UKeyOrderInjector {
  private ComponentProvider appComponent;

  /**
   * DoubleCheck makes the module's view a per-component single instance, fetched on first use and
   * returned again on each later inject.
   */
  private javax.inject.Provider<UKeyOrderContract.UKeyOrderView> viewProvider;

  private DaggerUKeyOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creation happens before model injection, so the presenter's constructor can rely only on the
   * view; every call builds a fresh presenter.
   */
  private PayPresenter providePresenter() {
    return injectUKeyOrderView(PayPresenterFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(ProvideFillListenerFactory.create(builder.uKeyOrderModule));
  }

  @Override
  public void inject(UKeyOrderActivity uKeyOrder) {
    injectActivity(uKeyOrder);
  }

  /**
   * Builds three new models per presenter in this order, calling appComponent.getComponent() three
   * times. A null from any of those calls stops injection partway, with earlier models already
   * set.
   */
  private PayPresenter injectUKeyOrderView( PayPresenter instance) {
    PayPresenterInjector.injectUkeyOrderModel(instance, createUkeyOrderModel());
    PayPresenterInjector.injectCertificate(instance, createCertificateModel());
    PayPresenterInjector.injectMyModel(instance, createUserInfo());
    return instance;
  }

  private UKeyOrderActivity injectActivity( UKeyOrderActivity instance) {
    UKeyOrderActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  /**
   * A null getComponent() result throws NullPointerException with this message during inject.
   */
  public OrderFeeModel createUkeyOrderModel() {
     return new OrderFeeModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
   }

  private CertificateOrderModel createCertificateModel() {
     return new CertificateOrderModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
   }

  private UserInfoModel createUserInfo() {
     return new UserInfoModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
   }

  public static final class Builder {
    private UKeyOrderViewProvider uKeyOrderModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * The UKeyOrderViewProvider check runs first, so it is the one reported when both values are
     * absent.
     */
    public UKeyOrderInjector build() {
      if (uKeyOrderModule == null) {
        throw new IllegalStateException(UKeyOrderViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerUKeyOrderComponent(this);
    }

    /**
     * Rejects null with NullPointerException, so the IllegalStateException in build covers only an
     * unset value.
     */
    public Builder setUKeyOrderModule(UKeyOrderViewProvider uKeyOrderModule) {
      this.uKeyOrderModule = dagger.internal.Preconditions.checkNotNull(uKeyOrderModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Assembles an AddressPresenter for an AddressActivity and stores it in the activity. The builder
 * requires both a module and the app ComponentProvider, and build rejects a missing one, checking
 * the module first. inject creates a presenter around the view held by the cached provider and
 * sets two models on it. Each model is a new object built from its own appComponent.getComponent()
 * call. Only after that is the presenter set on the activity.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.signer.fill.contract.ProvinceContract;
import cn.com.elromex.ui.signer.fill.factory.AddressViewProvider;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillPresenterFactory;
import cn.com.elromex.ui.signer.fill.model.RegionModel;
import cn.com.elromex.ui.signer.fill.presenter.AddressPresenter;
import cn.com.elromex.ui.signer.fill.presenter.FillControllerFactory;
import cn.com.elromex.ui.signer.fill.presenter.FillControllerInjector;
import cn.com.elromex.ui.ukey.AddressActivity;
import cn.com.elromex.ui.ukey.AddressActivityInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAddressActivityComponent implements AddressInjector {
  private ComponentProvider appComponent;

  /**
   * DoubleCheck caches the first view from the module-backed factory, so every presenter made by
   * this component gets that single instance.
   */
  private Provider<ProvinceContract.ProvinceView> viewProvider;

  private DaggerAddressActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Private and used only by injectPresenter, whereas createAddressModel is public and can also be
   * called from outside.
   */
  private CertificateOrderModel createCertificateModel() {
    return new CertificateOrderModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddressPresenter providePresenter() {
    return injectPresenter(FillControllerFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.viewProvider = DoubleCheck.provider(ProvideFillPresenterFactory.create(builder.module));
  }

  public RegionModel createAddressModel() {
    // If getComponent returns null, checkNotNull throws NullPointerException carrying this
    // message, and no model is created.
    return new RegionModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    injectActivity(addressActivity);
  }

  private AddressPresenter injectPresenter(AddressPresenter instance) {
    // The address model is set before the certificate model. Both are set after the
    // constructor, so neither is visible inside it.
    FillControllerInjector.injectAddressModel(instance, createAddressModel());
    FillControllerInjector.injectCertificate(instance, createCertificateModel());
    return instance;
  }

  private AddressActivity injectActivity(AddressActivity instance) {
    // The presenter is fully built, models included, before the activity sees it.
    AddressActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private AddressViewProvider module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public AddressInjector build() {
      // build throws IllegalStateException naming the first unset dependency. The setters already
      // reject null arguments.
      if (module == null) {
        throw new IllegalStateException(AddressViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressActivityComponent(this);
    }

    public Builder setModule(AddressViewProvider module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

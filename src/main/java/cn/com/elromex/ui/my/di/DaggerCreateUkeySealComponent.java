/*
 * Connects CreateUkeySealActivity to a SealPresenter. The Builder needs the view module and the
 * app component, and build rejects either being absent. initialize caches the module's UkeyView
 * through DoubleCheck. Each inject creates a new presenter around that view, sets a new SealModel,
 * CertificateOrderModel and UkeyModel, each built from appComponent.getComponent(), and stores the
 * presenter in the activity. Repeated inject calls share the view but get fresh presenters and
 * models.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.contract.UkeyContract;
import cn.com.elromex.ui.my.factory.CreateUkeySealViewAccessor;
import cn.com.elromex.ui.my.factory.UkeyViewFactory;
import cn.com.elromex.ui.my.model.SealModel;
import cn.com.elromex.ui.my.model.UkeyModel;
import cn.com.elromex.ui.my.presenter.SealPresenter;
import cn.com.elromex.ui.my.presenter.SealPresenterFactory;
import cn.com.elromex.ui.my.presenter.SealPresenterMembersInjector;
import cn.com.elromex.ui.newsign.CreateUkeySealActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateUkeySealComponent implements CreateUkeySealActivityInjector {
  private ComponentProvider appComponent;

  private Provider<UkeyContract.UkeyView> viewProvider;

  private DaggerCreateUkeySealComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SealModel getSealRepository() {
    // A new seal model each call. A null from getComponent() throws NullPointerException.
    return new SealModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private CertificateOrderModel getCertificateRepository() {
    // Built the same way as the seal model, from the same getComponent() result.
    return new CertificateOrderModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call creates a new presenter around the single view cached in viewProvider.
   */
  private SealPresenter providePresenter() {
    return injectPresenter(SealPresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck ensures the module's view factory runs at most once for this component.
    this.viewProvider = DoubleCheck.provider(UkeyViewFactory.create(builder.module));
  }

  public UkeyModel getUkeySealRepository() {
    // Public, so callers outside this class can get a new UkeyModel too, each call a separate
    // instance.
    return new UkeyModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(CreateUkeySealActivity createUkeySealActivity) {
    injectActivity(createUkeySealActivity);
  }

  private SealPresenter injectPresenter(SealPresenter instance) {
    // All three models are set after the constructor has run, in this order, so none of them
    // exists while the constructor executes.
    SealPresenterMembersInjector.injectModel(instance, getSealRepository());
    SealPresenterMembersInjector.injectCertificate(instance, getCertificateRepository());
    SealPresenterMembersInjector.injectCreateUkeySealModel(instance, getUkeySealRepository());
    return instance;
  }

  private CreateUkeySealActivity injectActivity(CreateUkeySealActivity instance) {
    // Fully qualified to avoid the interface with the same simple name in this package.
    cn.com.elromex.ui.newsign.CreateUkeySealActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private CreateUkeySealViewAccessor module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public CreateUkeySealActivityInjector build() {
      // build needs both inputs. A missing one throws IllegalStateException naming its class.
      if (module == null) {
        throw new IllegalStateException(CreateUkeySealViewAccessor.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateUkeySealComponent(this);
    }

    public Builder setModule(CreateUkeySealViewAccessor module) {
      // A null module is rejected at once with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Connects CreateSignActivity to a SignPresenter. The Builder must receive the view module and the
 * app component before build. initialize makes the module's SignView a single cached instance
 * through DoubleCheck. Each inject builds a new presenter around that view, fills in a new
 * SignModel and a new CertificateOrderModel, both made from appComponent.getComponent(), and
 * stores the presenter in the activity.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.my.contract.SignContract;
import cn.com.elromex.ui.my.factory.CreateSignViewAccessor;
import cn.com.elromex.ui.my.factory.SignViewFactory;
import cn.com.elromex.ui.my.model.SignModel;
import cn.com.elromex.ui.my.presenter.SignPresenter;
import cn.com.elromex.ui.my.presenter.SignPresenterFactory;
import cn.com.elromex.ui.my.presenter.SignPresenterMembersInjector;
import cn.com.elromex.ui.newsign.CreateSignActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateSignComponent implements CreateSignActivityInjector {
  private ComponentProvider appComponent;

  private Provider<SignContract.SignView> viewProvider;

  private DaggerCreateSignComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private CertificateOrderModel getCertificateRepository() {
    // A new certificate model on every call. A null from getComponent() throws
    // NullPointerException here.
    return new CertificateOrderModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call creates a new presenter, but the view inside it is the one cached by
   * viewProvider.
   */
  private SignPresenter providePresenter() {
    return injectPresenter(SignPresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Only the view is cached. The models below are rebuilt for every presenter.
    this.viewProvider = DoubleCheck.provider(SignViewFactory.create(builder.module));
  }

  public SignModel getRepository() {
    // Public and unscoped, so each call returns a separate SignModel.
    return new SignModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(CreateSignActivity createSignActivity) {
    injectActivity(createSignActivity);
  }

  private SignPresenter injectPresenter(SignPresenter instance) {
    // The two models are set in this order after construction, so neither exists inside the
    // presenter's constructor.
    SignPresenterMembersInjector.injectModel(instance, getRepository());
    SignPresenterMembersInjector.injectCertificate(instance, getCertificateRepository());
    return instance;
  }

  private CreateSignActivity injectActivity(CreateSignActivity instance) {
    // Fully qualified because this package has an interface with the same simple name.
    cn.com.elromex.ui.newsign.CreateSignActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private CreateSignViewAccessor module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public CreateSignActivityInjector build() {
      // Both dependencies are checked here, so inject never runs with either one missing.
      if (module == null) {
        throw new IllegalStateException(CreateSignViewAccessor.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateSignComponent(this);
    }

    public Builder setModule(CreateSignViewAccessor module) {
      // A null module fails immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires the package-pay screen: inject gives a PackagePayActivity a new PackagePayPresenter, built
 * from the view that the PackagePayViewProvider module supplies. A user-info model and a
 * package-order model are then set into that presenter. Both models wrap the object returned by
 * the app-level ComponentProvider. Instances come only from the Builder, whose build requires both
 * the module and the ComponentProvider.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.packages.PackagePayActivity;
import cn.com.elromex.ui.packages.PackagePayFieldSetter;
import cn.com.elromex.ui.signer.fill.contract.PackageOrderContract;
import cn.com.elromex.ui.signer.fill.factory.PackagePayViewProvider;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillHelperFactory;
import cn.com.elromex.ui.signer.fill.model.PackageOrderModel;
import cn.com.elromex.ui.signer.fill.presenter.FillPresenterFactory;
import cn.com.elromex.ui.signer.fill.presenter.FillPresenterInjector;
import cn.com.elromex.ui.signer.fill.presenter.PackagePayPresenter;

public final class DaggerPackagePayComponent implements PackagePayInjector {
  private ComponentProvider appComponent;

  /**
   * Wrapped by DoubleCheck, so the module's view is produced on first use and the same view is
   * reused by every later inject on this component.
   */
  private javax.inject.Provider<PackageOrderContract.PackageOrderView> viewProvider;

  private DaggerPackagePayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is constructed from the view before its models are set, so its constructor
   * cannot use them; each call returns a new presenter.
   */
  private PackagePayPresenter providePresenter() {
    return injectPayView(FillPresenterFactory.createFromSource(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(ProvideFillHelperFactory.create(builder.pagePayModule));
  }

  @Override
  public void inject(PackagePayActivity packagePay) {
    injectActivity(packagePay);
  }

  /**
   * Each model set here is a new instance, so appComponent.getComponent() runs twice per
   * presenter.
   */
  private PackagePayPresenter injectPayView( PackagePayPresenter instance) {
    FillPresenterInjector.injectMyModel(instance, createUserInfo());
    FillPresenterInjector.injectPackagePayModel(instance, createPackagePayModel());
    return instance;
  }

  private PackagePayActivity injectActivity( PackagePayActivity instance) {
    PackagePayFieldSetter.inject(instance, providePresenter());
    return instance;
  }

  /**
   * A null from getComponent() throws NullPointerException with this message, and it surfaces
   * during inject, not during build.
   */
  public PackageOrderModel createPackagePayModel() {
     return new PackageOrderModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
   }

  private UserInfoModel createUserInfo() {
     return new UserInfoModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
   }

  public static final class Builder {
    private PackagePayViewProvider pagePayModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when neither value was set the message names
     * PackagePayViewProvider.
     */
    public PackagePayInjector build() {
      if (pagePayModule == null) {
        throw new IllegalStateException(PackagePayViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerPackagePayComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build's IllegalStateException only means
     * this setter was never called.
     */
    public Builder setPackagePayModule(PackagePayViewProvider packagePayModule) {
      this.pagePayModule = dagger.internal.Preconditions.checkNotNull(packagePayModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

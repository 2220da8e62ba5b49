/*
 * Wires the package-state screen: inject gives a PackageStateActivity a new PaymentPresenter,
 * built from the view that the PackageStateViewProvider module supplies. Two state models are then
 * set into that presenter: a PackagePayStateModel and a PaymentStateModel. Both wrap the object
 * returned by the app-level ComponentProvider. The Builder is the only way in, and its build fails
 * unless both the module and the ComponentProvider were set.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.packages.PackageStateActivity;
import cn.com.elromex.ui.packages.PackageStateFieldSetter;
import cn.com.elromex.ui.signer.fill.contract.PackagePayContract;
import cn.com.elromex.ui.signer.fill.factory.PackageStateViewProvider;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillCallbackFactory;
import cn.com.elromex.ui.signer.fill.model.PackagePayStateModel;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;
import cn.com.elromex.ui.signer.fill.presenter.FillAssistantFactory;
import cn.com.elromex.ui.signer.fill.presenter.PaymentPresenter;
import cn.com.elromex.ui.signer.fill.presenter.PaymentPresenterInjector;

public final class DaggerPackageStateComponent implements PackageStateInjector {
  private ComponentProvider appComponent;

  /**
   * DoubleCheck caches the first view the module returns, so every presenter this component
   * creates shares that one view.
   */
  private javax.inject.Provider<PackagePayContract.PackagePayView> viewProvider;

  private DaggerPackageStateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view goes into the factory first and the models are set afterwards, so the presenter's
   * constructor sees only the view; each inject creates a separate presenter.
   */
  private PaymentPresenter providePresenter() {
    return injectStateView(FillAssistantFactory.createFromSource(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(ProvideFillCallbackFactory.create(builder.packageStateModule));
  }

  @Override
  public void inject(PackageStateActivity packageState) {
    injectActivity(packageState);
  }

  /**
   * The two models are separate new objects, each built from its own getComponent() call, in this
   * order.
   */
  private PaymentPresenter injectStateView( PaymentPresenter instance) {
    PaymentPresenterInjector.injectPackageStateModel(instance, createPackageStateModel());
    PaymentPresenterInjector.injectUkOrderStateModel(instance, createUkOrderStateModel());
    return instance;
  }

  private PackageStateActivity injectActivity( PackageStateActivity instance) {
    PackageStateFieldSetter.inject(instance, providePresenter());
    return instance;
  }

  /**
   * Fails with NullPointerException and this message if getComponent() yields null; this is found
   * only when inject runs.
   */
  public PackagePayStateModel createPackageStateModel() {
     return new PackagePayStateModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
   }

  private PaymentStateModel createUkOrderStateModel() {
     return new PaymentStateModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
   }

  public static final class Builder {
    private PackageStateViewProvider packageStateModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * With both values missing, only the PackageStateViewProvider message is thrown, because that
     * check comes first.
     */
    public PackageStateInjector build() {
      if (packageStateModule == null) {
        throw new IllegalStateException(PackageStateViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerPackageStateComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so a missing module at build means the
     * setter was skipped.
     */
    public Builder setPackageStateModule(PackageStateViewProvider packageStateModule) {
      this.packageStateModule = dagger.internal.Preconditions.checkNotNull(packageStateModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

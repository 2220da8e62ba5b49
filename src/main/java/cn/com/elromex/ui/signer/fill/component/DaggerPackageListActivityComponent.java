/*
 * Builds a PackageListPresenter for a PackageListActivity and writes it into the activity through
 * PackageListActivity_MembersInjector. Both the module and the app ComponentProvider must be set
 * on the builder, and build throws otherwise. On each inject, a presenter is made around the view
 * from a caching provider, given a fresh PackageListModel, and then stored in the activity.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.packages.PackageListActivity;
import cn.com.elromex.ui.packages.PackageListActivity_MembersInjector;
import cn.com.elromex.ui.signer.fill.contract.PackageListContract;
import cn.com.elromex.ui.signer.fill.factory.PackageListViewProvider;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillTaskFactory;
import cn.com.elromex.ui.signer.fill.model.PackageListModel;
import cn.com.elromex.ui.signer.fill.presenter.PackageListPresenter;
import cn.com.elromex.ui.signer.fill.presenter.FillListenerFactory;
import cn.com.elromex.ui.signer.fill.presenter.FillListenerInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPackageListActivityComponent implements PackageListInjector {
  private ComponentProvider appComponent;

  /**
   * DoubleCheck makes the module-backed view a single instance per component, shared by every
   * presenter the component builds.
   */
  private Provider<PackageListContract.PackageListView> viewProvider;

  private DaggerPackageListActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private PackageListPresenter providePresenter() {
    // A new presenter is made on each call and constructed before its model is injected, so its
    // constructor cannot use the model.
    return injectPresenter(FillListenerFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.viewProvider = DoubleCheck.provider(ProvideFillTaskFactory.create(builder.module));
  }

  public PackageListModel createPackageListModel() {
    // Calls appComponent.getComponent() each time, and a null result throws NullPointerException
    // with this message.
    return new PackageListModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(PackageListActivity packageListActivity) {
    injectActivity(packageListActivity);
  }

  private PackageListPresenter injectPresenter(PackageListPresenter instance) {
    FillListenerInjector.injectPackageListModel(instance, createPackageListModel());
    return instance;
  }

  private PackageListActivity injectActivity(PackageListActivity instance) {
    // Reached only through inject, so the activity's presenter is set once per inject call.
    PackageListActivity_MembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private PackageListViewProvider module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public PackageListInjector build() {
      // The module is checked before appComponent, and either one missing throws
      // IllegalStateException naming its type.
      if (module == null) {
        throw new IllegalStateException(PackageListViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerPackageListActivityComponent(this);
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(PackageListViewProvider module) {
      // checkNotNull rejects null here with NullPointerException, so build's checks only catch
      // setters that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}

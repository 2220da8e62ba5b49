/*
 * Wires a LaunchActivity to its LaunchPresenter. The Builder collects a LaunchViewProvider and a
 * ComponentProvider, and build() checks both. The constructor keeps the app component and wraps
 * the view factory in DoubleCheck. Each inject call makes a new presenter around the single cached
 * view, gives it a new LaunchModel built from appComponent.getComponent(), and stores it on the
 * activity.
 */
package cn.com.elromex.ui.signer.launch.callback;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.launch.LaunchActivity;
import cn.com.elromex.ui.signer.launch.LaunchActivityInjector;
import cn.com.elromex.ui.signer.launch.contract.LaunchContract;
import cn.com.elromex.ui.signer.launch.model.LaunchModel;
import cn.com.elromex.ui.signer.launch.module.LaunchModuleFactory;
import cn.com.elromex.ui.signer.launch.module.LaunchViewProvider;
import cn.com.elromex.ui.signer.launch.presenter.LaunchPresenter;
import cn.com.elromex.ui.signer.launch.presenter.LaunchPresenterFactory;
import cn.com.elromex.ui.signer.launch.presenter.LaunchPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLaunchComponent implements LaunchActivityListener {
  /**
   * Memoizing view source: every presenter this component builds receives the same View2 instance.
   */
  private Provider<LaunchContract.View2> provideViewProvider;

  private ComponentProvider appComponent;

  private DaggerLaunchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Constructs the presenter with the cached view, then sets its model field; each call returns a
   * new presenter.
   */
  private LaunchPresenter getLaunchPresenter() {
    return injectLaunchPresenter(LaunchPresenterFactory.newLaunchPresenter(provideViewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck caches the first result, so the module's provideView runs once per component
    // rather than once per injection.
    this.provideViewProvider = DoubleCheck.provider(LaunchModuleFactory.create(builder.launchModule));
  }

  /**
   * Makes a new LaunchModel on every call; a null from getComponent() fails here with a
   * NullPointerException carrying this message.
   */
  public LaunchModel getLaunchModel() {
    return new LaunchModel(Preconditions.checkNotNull(
        appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LaunchActivity activity) {
    injectLaunchActivity(activity);
  }

  private LaunchPresenter injectLaunchPresenter(LaunchPresenter instance) {
    // The model is set after construction, so the presenter's constructor sees only the view.
    LaunchPresenterInjector.injectLaunchModel(instance, getLaunchModel());
    return instance;
  }

  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    LaunchActivityInjector.injectPresenter(instance, getLaunchPresenter());
    return instance;
  }

  public static final class Builder {
    private LaunchViewProvider launchModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public LaunchActivityListener build() {
      // The setters already reject null, so these checks only fire when a setter was never called
      // before build().
      if (launchModule == null) {
        throw new IllegalStateException(LaunchViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerLaunchComponent(this);
    }

    public Builder launchModule(LaunchViewProvider launchModule) {
      this.launchModule = Preconditions.checkNotNull(launchModule);
      return this;
    }

    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires the password-change screen. A Builder takes a view module and an app-level
 * ComponentProvider, and build() refuses to proceed unless both are set. inject() creates a
 * presenter around the cached view, sets one model on it and stores the presenter on the activity.
 * The view is fetched at most once per component, while the model and the presenter are new for
 * every inject() call. The model wraps appComponent.getComponent(), which must not be null.
 */
package cn.com.elromex.ui.password.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.password.ModifyPasswdActivity;
import cn.com.elromex.ui.password.ModifyPasswdFieldSetter;
import cn.com.elromex.ui.password.contract.ModifyPasswordContract;
import cn.com.elromex.ui.password.model.ModifyPasswordModel;
import cn.com.elromex.ui.password.module.ModifyPasswdProvideViewFactory;
import cn.com.elromex.ui.password.module.ModifyPasswordViewProvider;
import cn.com.elromex.ui.password.presenter.ModifyPasswdPresenterFactory;
import cn.com.elromex.ui.password.presenter.ModifyPasswdPresenterInjector;
import cn.com.elromex.ui.password.presenter.ModifyPasswordPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerModifyPasswdComponent implements ModifyPasswordInjector {
  private ComponentProvider appComponent;

  /**
   * Cached with DoubleCheck, so repeated injections through one component share a single view
   * object from the module.
   */
  private Provider<ModifyPasswordContract.View2> provideViewProvider;

  private DaggerModifyPasswdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }
  /**
   * Stores references only. getView() is deferred until the first presenter is built, so a module
   * whose view is not ready yet does not fail at build time.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.provideViewProvider = DoubleCheck.provider(ModifyPasswdProvideViewFactory.create(builder.module));
  }

  /**
   * Public and uncached: each call wraps the app component's getComponent() result in a new model,
   * throwing NullPointerException if that result is null.
   */
  public ModifyPasswordModel getModifyPasswordModel() {
    return new ModifyPasswordModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ModifyPasswdActivity modifyPasswdActivity) {
    injectModifyPasswdActivity(modifyPasswdActivity);
  }

  private ModifyPasswordPresenter getModifyPasswordPresenter() {
    return injectModifyPasswordPresenter(
        ModifyPasswdPresenterFactory.newModifyPasswordPresenter(provideViewProvider.get()));
  }

  /**
   * The model is set after construction, so the presenter's constructor sees only the view.
   */
  private ModifyPasswordPresenter injectModifyPasswordPresenter(
      ModifyPasswordPresenter instance) {
    ModifyPasswdPresenterInjector.injectModel(instance, getModifyPasswordModel());
    return instance;
  }

  private ModifyPasswdActivity injectModifyPasswdActivity(
      ModifyPasswdActivity instance) {
    ModifyPasswdFieldSetter.injectPresenter(instance, getModifyPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private ComponentProvider appComponent;

    private ModifyPasswordViewProvider module;

    private Builder() {
    }

    public Builder viewModule(ModifyPasswordViewProvider module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(ComponentProvider component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * The setters reject null, so these checks cover a missing call. When both are missing, the
     * message names the view module because it is checked first.
     */
    public ModifyPasswordInjector build() {
      if (this.module == null) {
        throw new IllegalStateException(ModifyPasswordViewProvider.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPasswdComponent(this);
    }
  }
}

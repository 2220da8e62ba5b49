/*
 * Wires the password-reset screen. The Builder needs both a view module and an app-level
 * ComponentProvider before build() succeeds. inject() makes a presenter from the cached view,
 * gives it a freshly built model and places the presenter on the activity. One component reuses a
 * single view across injections, but each inject() call creates a new presenter and a new model. A
 * null result from appComponent.getComponent() stops model creation with a NullPointerException.
 */
package cn.com.elromex.ui.password.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.password.ResetPasswordActivity;
import cn.com.elromex.ui.password.ResetPasswordFieldSetter;
import cn.com.elromex.ui.password.contract.ResetPasswordContract;
import cn.com.elromex.ui.password.model.ResetPasswordModel;
import cn.com.elromex.ui.password.module.ResetPasswordProvideViewFactory;
import cn.com.elromex.ui.password.module.ResetPasswordViewProvider;
import cn.com.elromex.ui.password.presenter.ResetPasswordPresenter;
import cn.com.elromex.ui.password.presenter.ResetPasswordPresenterFactory;
import cn.com.elromex.ui.password.presenter.ResetPasswordPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerResetPasswordComponent implements ResetPasswordInjector {
  private ComponentProvider appComponent;

  /**
   * DoubleCheck caching means the module's getView() is called at most once, on the first
   * presenter request.
   */
  private Provider<ResetPasswordContract.View2> provideViewProvider;

  private DaggerResetPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }
  /**
   * Copies the app component and wraps the module's factory; no view is requested yet.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.provideViewProvider = DoubleCheck.provider(ResetPasswordProvideViewFactory.create(builder.module));
  }

  /**
   * Creates a new model on every call, with no caching, and throws NullPointerException when
   * getComponent() yields null.
   */
  public ResetPasswordModel getResetPasswordModel() {
    return new ResetPasswordModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  private ResetPasswordPresenter getResetPasswordPresenter() {
    return injectResetPasswordPresenter(
        ResetPasswordPresenterFactory.newResetPasswordPresenter(provideViewProvider.get()));
  }

  /**
   * Fills resetPasswordModel after the constructor has run with only the view.
   */
  private ResetPasswordPresenter injectResetPasswordPresenter(
      ResetPasswordPresenter instance) {
    ResetPasswordPresenterInjector.injectModel(instance, getResetPasswordModel());
    return instance;
  }

  private ResetPasswordActivity injectResetPasswordActivity(
      ResetPasswordActivity instance) {
    ResetPasswordFieldSetter.injectPresenter(instance, getResetPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private ComponentProvider appComponent;

    private ResetPasswordViewProvider module;

    private Builder() {
    }

    public Builder viewModule(ResetPasswordViewProvider module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(ComponentProvider component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Null arguments are already rejected by the setters, so this guards only against skipped
     * calls. The view module is checked before the app component.
     */
    public ResetPasswordInjector build() {
      if (this.module == null) {
        throw new IllegalStateException(ResetPasswordViewProvider.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPasswordComponent(this);
    }
  }
}

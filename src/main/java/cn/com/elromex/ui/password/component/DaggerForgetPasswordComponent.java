/*
 * Wires the forgot-password screen together. A Builder collects a view module and an app-level
 * ComponentProvider, and build() checks that both were set before it constructs the component.
 * inject() then creates a presenter from the cached view, sets two models on it and stores the
 * presenter on the activity. The view is fetched once per component, but the models and the
 * presenter are created anew on each call. Both models wrap the same appComponent.getComponent()
 * result, which must not be null.
 */
package cn.com.elromex.ui.password.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.password.ForgetPasswordActivity;
import cn.com.elromex.ui.password.ForgetPasswordFieldSetter;
import cn.com.elromex.ui.password.contract.ForgetPasswordContract;
import cn.com.elromex.ui.password.model.ForgetPasswordModel;
import cn.com.elromex.ui.password.module.ForgetPasswordProvideViewFactory;
import cn.com.elromex.ui.password.module.ForgetPasswordViewProvider;
import cn.com.elromex.ui.password.presenter.ForgetPasswordPresenter;
import cn.com.elromex.ui.password.presenter.ForgetPasswordPresenterFactory;
import cn.com.elromex.ui.password.presenter.ForgetPasswordPresenterInjector;
import cn.com.elromex.ui.register.repository.RegisterModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerForgetPasswordComponent implements ForgetPasswordInjector {
  private ComponentProvider appComponent;

  /**
   * Wrapped with DoubleCheck in initialize, so the module's getView() runs at most once per
   * component, on the first presenter request, and later injections reuse that view.
   */
  private Provider<ForgetPasswordContract.View2> provideViewProvider;

  private DaggerForgetPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws NullPointerException with the given message if getComponent() returns null. It builds a
   * new model on each call, including calls from outside injection.
   */
  public ForgetPasswordModel getForgetPasswordModel() {
    return new ForgetPasswordModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private RegisterModel getRegisterModel() {
    return new RegisterModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The view provider only wraps the module here, so getView() is not called until a presenter is
   * first needed.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.provideViewProvider = DoubleCheck.provider(ForgetPasswordProvideViewFactory.create(builder.module));
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    injectForgetPasswordActivity(forgetPasswordActivity);
  }

  private ForgetPasswordPresenter getForgetPasswordPresenter() {
    return injectForgetPasswordPresenter(
        ForgetPasswordPresenterFactory.newForgetPasswordPresenter(provideViewProvider.get()));
  }

  /**
   * Sets forgetPasswordModel first, then registerModel. The overloaded injectModel picks the field
   * by the model's type, so each call fills a different field.
   */
  private ForgetPasswordPresenter injectForgetPasswordPresenter(
      ForgetPasswordPresenter instance) {
    ForgetPasswordPresenterInjector.injectModel(instance, getForgetPasswordModel());
    ForgetPasswordPresenterInjector.injectModel(instance, getRegisterModel());
    return instance;
  }

  /**
   * Builds the presenter fully, with its view and both models, before handing it to the activity.
   */
  private ForgetPasswordActivity injectForgetPasswordActivity(
      ForgetPasswordActivity instance) {
    ForgetPasswordFieldSetter.injectPresenter(instance, getForgetPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private ComponentProvider appComponent;

    private ForgetPasswordViewProvider module;

    private Builder() {
    }

    public Builder viewModule(ForgetPasswordViewProvider module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(ComponentProvider component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Both setters already reject null, so these checks only catch a setter that was never called.
     * The module is checked first, so with neither set the message names
     * ForgetPasswordViewProvider.
     */
    public ForgetPasswordInjector build() {
      if (this.module == null) {
        throw new IllegalStateException(ForgetPasswordViewProvider.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }
  }
}

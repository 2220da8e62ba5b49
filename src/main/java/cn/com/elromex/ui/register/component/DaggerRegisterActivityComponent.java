/*
 * Dagger component that fills RegisterActivity's presenter field. The builder requires a
 * RegisterViewCaster module and a ComponentProvider. initialize wraps the module's view factory in
 * a DoubleCheck provider, so every injection through one component gets the same View2 instance.
 * Each inject call builds a new RegisterPresenter from that view, gives it a new RegisterModel
 * built from the app component's getComponent result, and assigns the presenter to the activity.
 */
package cn.com.elromex.ui.register.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.register.RegisterActivity;
import cn.com.elromex.ui.register.RegisterActivityInjector;
import cn.com.elromex.ui.register.contract.RegisterContract;
import cn.com.elromex.ui.register.factory.ModelModule_ProvideModelFactory;
import cn.com.elromex.ui.register.factory.RegisterViewCaster;
import cn.com.elromex.ui.register.presenter.RegisterPresenter;
import cn.com.elromex.ui.register.presenter.RegisterPresenter_Factory;
import cn.com.elromex.ui.register.presenter.RegisterPresenter_MembersInjector;
import cn.com.elromex.ui.register.repository.RegisterModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterActivityComponent implements cn.com.elromex.ui.register.component.RegisterActivityInjector {
  private ComponentProvider appComponent;

  private Provider<RegisterContract.View2> viewProvider;

  private DaggerRegisterActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh presenter on each call with the memoized view, then field-injects its model.
   */
  private RegisterPresenter getPresenter() {
    return injectPresenter(RegisterPresenter_Factory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    // DoubleCheck memoizes the first result, so the module method runs at most once for this
    // component.
    this.viewProvider = DoubleCheck.provider(ModelModule_ProvideModelFactory.create(builder.registerModule));
  }

  /**
   * Throws NullPointerException with this message if the app component returns null; otherwise it
   * builds a new model on each call, so two presenters from this component never share one.
   */
  public RegisterModel getRegisterRepository() {
    return new RegisterModel(
        Preconditions.checkNotNull(
          appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectActivity(registerActivity);
  }

  private RegisterPresenter injectPresenter(RegisterPresenter instance) {
    RegisterPresenter_MembersInjector.injectRegisterModel(instance, getRegisterRepository());
    return instance;
  }

  private RegisterActivity injectActivity(RegisterActivity instance) {
    RegisterActivityInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private RegisterViewCaster registerModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called; a missing one raises IllegalStateException naming its
     * class, with the module checked first.
     */
    public cn.com.elromex.ui.register.component.RegisterActivityInjector build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterViewCaster.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterActivityComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException rather than at build time.
     */
    public Builder setRegisterModule(RegisterViewCaster registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

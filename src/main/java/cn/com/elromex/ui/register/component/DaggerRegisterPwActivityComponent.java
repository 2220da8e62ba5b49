/*
 * Dagger component that fills RegisterPwActivity's presenter field. build demands both the
 * RegisterPwViewCaster module and a ComponentProvider, and initialize memoizes the module's view
 * factory with DoubleCheck, so one component hands the same View2 to each presenter it makes. An
 * inject call runs injectActivity, which builds a RegisterPwPresenter through the step presenter
 * factory, sets a newly built RegisterPwModel on it, and assigns it to the activity.
 */
package cn.com.elromex.ui.register.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.register.RegisterPwActivity;
import cn.com.elromex.ui.register.RegisterPwActivityInjector;
import cn.com.elromex.ui.register.contract.RegisterPwContract;
import cn.com.elromex.ui.register.factory.RegisterPwViewCaster;
import cn.com.elromex.ui.register.factory.ViewModule_ProvideViewFactory;
import cn.com.elromex.ui.register.presenter.RegisterPwPresenter;
import cn.com.elromex.ui.register.presenter.RegisterStepPresenter_Factory;
import cn.com.elromex.ui.register.presenter.RegisterStepPresenter_MembersInjector;
import cn.com.elromex.ui.register.repository.RegisterPwModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterPwActivityComponent implements cn.com.elromex.ui.register.component.RegisterPwActivityInjector {
  private ComponentProvider appComponent;

  private Provider<RegisterPwContract.View2> viewProvider;

  private DaggerRegisterPwActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call yields a new presenter; only the view behind it is shared across calls.
   */
  private RegisterPwPresenter getPresenter() {
    return injectPresenter(RegisterStepPresenter_Factory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    // The module's provider method runs on the first get only; later gets return the cached view.
    this.viewProvider = DoubleCheck.provider(ViewModule_ProvideViewFactory.create(builder.registerPwModule));
  }

  /**
   * appComponent was checked non-null at build time, but a null from getComponent still throws
   * NullPointerException here with this message.
   */
  public RegisterPwModel getRegisterPwRepository() {
    return new RegisterPwModel(
        Preconditions.checkNotNull(
          appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RegisterPwActivity registerStepActivity) {
    injectActivity(registerStepActivity);
  }

  /**
   * Field injection happens after construction, so the model is not yet set while the presenter's
   * constructor runs.
   */
  private RegisterPwPresenter injectPresenter(RegisterPwPresenter instance) {
    RegisterStepPresenter_MembersInjector.injectRegisterPwModel(instance, getRegisterPwRepository());
    return instance;
  }

  private RegisterPwActivity injectActivity(RegisterPwActivity instance) {
    RegisterPwActivityInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private RegisterPwViewCaster registerPwModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the first unset dependency, with the module checked
     * first.
     */
    public cn.com.elromex.ui.register.component.RegisterPwActivityInjector build() {
      if (registerPwModule == null) {
        throw new IllegalStateException(RegisterPwViewCaster.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterPwActivityComponent(this);
    }

    /**
     * Rejects null at once, so build never sees a null that was passed in explicitly.
     */
    public Builder setRegisterPwModule(RegisterPwViewCaster registerPwModule) {
      this.registerPwModule = Preconditions.checkNotNull(registerPwModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires an InvitedRecordActivity's presenter. A Builder collects the view module and the app-level
 * ComponentProvider, build() checks that both are set, and initialize() wraps the module's view
 * provider in a caching DoubleCheck. Each inject() call creates a fresh presenter from the cached
 * view, injects a fresh InvitedRecordModel into it, and only then stores the presenter in the
 * activity. The model is built from appComponent.getComponent(), so that call runs once per
 * injection.
 */
package cn.com.elromex.ui.invite.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.invite.InvitedRecordActivity;
import cn.com.elromex.ui.invite.InvitedRecordActivityInjector;
import cn.com.elromex.ui.invite.contract.InvitedRecordContract;
import cn.com.elromex.ui.invite.helper.InvitedRecordModule_ProvideModelFactory;
import cn.com.elromex.ui.invite.helper.InvitedRecordViewHelper;
import cn.com.elromex.ui.invite.model.InvitedRecordModel;
import cn.com.elromex.ui.invite.presenter.InvitedRecordPresenter;
import cn.com.elromex.ui.invite.presenter.InvitedRecordPresenterInjector;
import cn.com.elromex.ui.invite.presenter.InvitedRecordPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvitedRecordComponent implements InvitedRecordInjector {
  private ComponentProvider appComponent;

  /**
   * Because DoubleCheck caches the result, getContractView() runs at most once for this component,
   * and every injected presenter gets the same View.
   */
  private Provider<InvitedRecordContract.View> viewProvider;

  private DaggerInvitedRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private InvitedRecordModel createInvitedRecordModel() {
    // Throws NullPointerException with this message if the app component returns null.
    return new InvitedRecordModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The View passed to the constructor comes from the cached provider, so every presenter of this
   * component shares one instance. The model is set afterwards by injectPresenter.
   */
  private InvitedRecordPresenter createPresenter() {
    return injectPresenter(InvitedRecordPresenter_Factory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    // The module is read lazily: getContractView() is not called until the first presenter is
    // created.
    this.viewProvider = DoubleCheck.provider(InvitedRecordModule_ProvideModelFactory.create(builder.module));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(InvitedRecordActivity activity) {
    injectActivity(activity);
  }

  private InvitedRecordPresenter injectPresenter(InvitedRecordPresenter instance) {
    InvitedRecordPresenterInjector.injectInvitedModel(instance, createInvitedRecordModel());
    return instance;
  }

  private InvitedRecordActivity injectActivity(InvitedRecordActivity instance) {
    // The presenter is fully built, model included, before it reaches the activity.
    InvitedRecordActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private InvitedRecordViewHelper module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public InvitedRecordInjector build() {
      // Both setters must have been called; if either is missing, the failure happens here rather
      // than at injection.
      if (module == null) {
        throw new IllegalStateException(InvitedRecordViewHelper.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvitedRecordComponent(this);
    }

    public Builder setModule(InvitedRecordViewHelper module) {
      // A null argument is rejected right away with NullPointerException, so build() only has to
      // check for unset values.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Dagger component that injects a RevokeReasonActivity with a presenter. Builder needs the
 * RevokeReasonView module and the ComponentProvider. Initialize turns the module into a cached
 * view provider through RevokePresenterFactory.create. On inject, a presenter is built with
 * RevokeTaskPresenterFactory around that view. RevokeTaskPresenterInjector then gives the
 * presenter a new RevokeReasonModel, and the result is written into the activity.
 */
package cn.com.elromex.ui.signer.revoke.injection;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.revoke.RevokeReasonActivity;
import cn.com.elromex.ui.signer.revoke.RevokeReasonActivityInjector;
import cn.com.elromex.ui.signer.revoke.contract.RevokeReasonContract;
import cn.com.elromex.ui.signer.revoke.injection2.RevokeReasonPresenter;
import cn.com.elromex.ui.signer.revoke.injection2.RevokeTaskPresenterFactory;
import cn.com.elromex.ui.signer.revoke.injection2.RevokeTaskPresenterInjector;
import cn.com.elromex.ui.signer.revoke.model.RevokeReasonModel;
import cn.com.elromex.ui.signer.revoke.module.RevokePresenterFactory;
import cn.com.elromex.ui.signer.revoke.module.RevokeReasonView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for {@link RevokeReasonActivity}.
 */
public final class DaggerRevokeReasonActivityComponent implements cn.com.elromex.ui.signer.revoke.injection.RevokeReasonActivityInjector {
  /**
   * Kept so that each getRepository call can ask it for the current component.
   */
  private ComponentProvider appComponent;

  private Provider<RevokeReasonContract.RevokeReasonView> viewProvider;

  private DaggerRevokeReasonActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private RevokeReasonPresenter providePresenter() {
    // A fresh presenter is created per call, wrapping the one view instance cached by
    // viewProvider.
    return membersInjectPresenter(RevokeTaskPresenterFactory.presenterOf(viewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Runs from the private constructor, so the view provider exists before any inject call.
    this.viewProvider = DoubleCheck.provider(RevokePresenterFactory.create(builder.reasonModule));
  }

  public RevokeReasonModel getRepository() {
    // Every presenter receives its own model instance. A null from getComponent causes
    // NullPointerException with this message.
    return new RevokeReasonModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RevokeReasonActivity target) {
    injectActivity(target);
  }

  private RevokeReasonPresenter membersInjectPresenter(RevokeReasonPresenter instance) {
    // Returns the same instance, so the presenter is complete before injectActivity hands it to
    // the activity.
    RevokeTaskPresenterInjector.injectModel(instance, getRepository());
    return instance;
  }

  private RevokeReasonActivity injectActivity(RevokeReasonActivity instance) {
    RevokeReasonActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private RevokeReasonView reasonModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * For example, calling only componentProvider and then build fails at the first check, naming
     * RevokeReasonView.
     */
    public cn.com.elromex.ui.signer.revoke.injection.RevokeReasonActivityInjector build() {
      if (reasonModule == null) {
        throw new IllegalStateException(RevokeReasonView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerRevokeReasonActivityComponent(this);
    }

    public Builder revokeReasonView(RevokeReasonView reasonModule) {
      // Rejects null with NullPointerException; calling it again replaces the earlier module.
      this.reasonModule = Preconditions.checkNotNull(reasonModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

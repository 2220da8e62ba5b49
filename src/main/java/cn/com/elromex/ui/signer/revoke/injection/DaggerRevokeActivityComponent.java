/*
 * Dagger component that gives a RevokeActivity its presenter. Builder must receive both the
 * RevokeView module and the ComponentProvider before build. Inject then creates a presenter around
 * the cached view, gives that presenter a fresh RevokeModel built from the app component, and
 * stores it on the activity. The component's only state is the app component and the view
 * provider.
 */
package cn.com.elromex.ui.signer.revoke.injection;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.revoke.RevokeActivity;
import cn.com.elromex.ui.signer.revoke.RevokeActivityInjector;
import cn.com.elromex.ui.signer.revoke.contract.RevokeContract;
import cn.com.elromex.ui.signer.revoke.injection2.RevokeActivityPresenterFactory;
import cn.com.elromex.ui.signer.revoke.injection2.RevokePresenter;
import cn.com.elromex.ui.signer.revoke.injection2.RevokePresenterInjector;
import cn.com.elromex.ui.signer.revoke.model.RevokeModel;
import cn.com.elromex.ui.signer.revoke.module.RevokeView;
import cn.com.elromex.ui.signer.revoke.module.RevokeViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for {@link RevokeActivity}.
 */
public final class DaggerRevokeActivityComponent implements cn.com.elromex.ui.signer.revoke.injection.RevokeActivityInjector {
  /**
   * Read on each getRepository call, not just once at construction.
   */
  private ComponentProvider appComponent;

  private Provider<RevokeContract.RevokeView> viewProvider;

  private DaggerRevokeActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private RevokePresenter providePresenter() {
    // Each call creates a new presenter; only the view it wraps is shared between calls.
    return membersInjectPresenter(RevokeActivityPresenterFactory.presenterOf(viewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // DoubleCheck caches the first view this factory produces, so every presenter from this
    // component gets the same view instance.
    this.viewProvider = DoubleCheck.provider(RevokeViewFactory.create(builder.revokeModule));
  }

  public RevokeModel getRepository() {
    // Creates a new model on every call. Throws NullPointerException if the app component's
    // getComponent returns null.
    return new RevokeModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RevokeActivity target) {
    injectActivity(target);
  }

  private RevokePresenter membersInjectPresenter(RevokePresenter instance) {
    RevokePresenterInjector.injectModel(instance, getRepository());
    return instance;
  }

  private RevokeActivity injectActivity(RevokeActivity instance) {
    RevokeActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private RevokeView revokeModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public cn.com.elromex.ui.signer.revoke.injection.RevokeActivityInjector build() {
      // Both checks run before construction, so a builder missing either dependency fails here
      // rather than during injection.
      if (revokeModule == null) {
        throw new IllegalStateException(RevokeView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerRevokeActivityComponent(this);
    }

    public Builder revokeView(RevokeView revokeModule) {
      // Null is rejected at once, so the check in build only catches a setter that was never
      // called.
      this.revokeModule = Preconditions.checkNotNull(revokeModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Supplies an AuthenticationActivity with an AuthenticationPresenter whose model is an
 * AuditRepository over the app component's getComponent() result. Builder requires an
 * AuthenticationViewRef and a ComponentProvider, and the private constructor stores them through
 * initialize. On each inject the view comes from a memoized provider, so all presenters made here
 * share one AuditView. Each injection still builds a new presenter and a new repository.
 */
package cn.com.elromex.ui.verified.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.verified.AuthenticationActivity;
import cn.com.elromex.ui.verified.AuthenticationActivityInjector;
import cn.com.elromex.ui.verified.contract.AuditContract;
import cn.com.elromex.ui.verified.factory.AuthenticationViewRef;
import cn.com.elromex.ui.verified.factory.AuthenticationViewRefProviderFactory;
import cn.com.elromex.ui.verified.presenter.AuthenticationPresenter;
import cn.com.elromex.ui.verified.presenter.AuthenticationPresenterFactory;
import cn.com.elromex.ui.verified.presenter.AuthenticationPresenterMembersInjector;
import cn.com.elromex.ui.verified.repository.AuditRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticationActivityComponentImpl implements AuthenticationActivityListener {
    private ComponentProvider appComponent;

    /**
     * The first get() resolves the AuditView from the view reference, and DoubleCheck caches it
     * for every later call on this component.
     */
    private Provider<AuditContract.AuditView> viewProvider;

    private AuthenticationActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the presenter around the shared view, then passes it through injectPresenter so its
     * model is set before the activity sees it.
     */
    private AuthenticationPresenter providePresenter() {
        return injectPresenter(AuthenticationPresenterFactory.createInstance(viewProvider.get()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.viewProvider = DoubleCheck.provider(AuthenticationViewRefProviderFactory.create(builder.viewRef));
    }

    /**
     * Public and uncached: two calls yield two distinct AuditRepository objects. The checkNotNull
     * turns a null getComponent() result into a NullPointerException carrying this message.
     */
    public AuditRepository provideAuditRepository() {
        return new AuditRepository(
                Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AuthenticationActivity authenticationActivity) {
        // Order of work: the view is fetched, the presenter is created, its model is injected, and
        // only then is the finished presenter stored on the activity.
        injectActivity(authenticationActivity);
    }

    private AuthenticationPresenter injectPresenter(AuthenticationPresenter instance) {
        AuthenticationPresenterMembersInjector.injectAuthenticationModel(instance, provideAuditRepository());
        return instance;
    }

    private AuthenticationActivity injectActivity(AuthenticationActivity instance) {
        AuthenticationActivityInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private AuthenticationViewRef viewRef;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the first missing piece. The view reference is
         * checked before the app component.
         */
        public AuthenticationActivityListener build() {
            if (viewRef == null) {
                throw new IllegalStateException(AuthenticationViewRef.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new AuthenticationActivityComponentImpl(this);
        }

        public Builder setModule(AuthenticationViewRef module) {
            this.viewRef = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null right away, so build only ever sees an unset field, never an explicitly
         * nulled one.
         */
        public Builder setAppComponent(ComponentProvider component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}

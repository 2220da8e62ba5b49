/*
 * Gives a CompanyManualActivity a CompanyManualPresenter for a SimpleView, with a
 * ComAuditRepository as its model. Builder gathers the required view reference and app component,
 * and initialize copies them into fields read later by inject. The view provider is memoized, so
 * every presenter made here shares one SimpleView. A new presenter and a new repository are
 * produced per injection.
 */
package cn.com.elromex.ui.verified.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.verified.CompanyManualActivity;
import cn.com.elromex.ui.verified.CompanyManualActivityInjector;
import cn.com.elromex.ui.verified.contract.SimpleContract;
import cn.com.elromex.ui.verified.factory.CompanyManualViewRef;
import cn.com.elromex.ui.verified.factory.CompanyManualViewRefProviderFactory;
import cn.com.elromex.ui.verified.presenter.CompanyManualPresenter;
import cn.com.elromex.ui.verified.presenter.CompanyManualPresenterFactory;
import cn.com.elromex.ui.verified.presenter.CompanyManualPresenterMembersInjector;
import cn.com.elromex.ui.verified.repository.ComAuditRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompanyManualActivityComponentImpl implements CompanyManualActivityListener {
    private ComponentProvider appComponent;

    /**
     * After the first get(), DoubleCheck returns the same SimpleView instance on every call.
     */
    private Provider<SimpleContract.SimpleView> viewProvider;

    private CompanyManualActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private and uncached: each presenter gets its own ComAuditRepository. A null component fails
     * here with NullPointerException and this message.
     */
    private ComAuditRepository provideComAuditRepository() {
        return new ComAuditRepository(Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The view is resolved before the repository, because the presenter must exist before
     * injectPresenter can set its model.
     */
    private CompanyManualPresenter providePresenter() {
        return injectPresenter(CompanyManualPresenterFactory.createInstance(viewProvider.get()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assigning the view provider before the app component is harmless, since neither field is
        // read until inject runs.
        this.viewProvider = DoubleCheck.provider(CompanyManualViewRefProviderFactory.create(builder.viewRef));
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(CompanyManualActivity companyManualActivity) {
        injectActivity(companyManualActivity);
    }

    /**
     * Fills the company manual model with a new repository and returns the same presenter so
     * providePresenter can hand it straight on.
     */
    private CompanyManualPresenter injectPresenter(CompanyManualPresenter instance) {
        CompanyManualPresenterMembersInjector.injectCompanyManualModel(instance, provideComAuditRepository());
        return instance;
    }

    private CompanyManualActivity injectActivity(CompanyManualActivity instance) {
        CompanyManualActivityInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private CompanyManualViewRef viewRef;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * The view reference is checked first, so if both fields are missing the
         * IllegalStateException names CompanyManualViewRef.
         */
        public CompanyManualActivityListener build() {
            if (viewRef == null) {
                throw new IllegalStateException(CompanyManualViewRef.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new CompanyManualActivityComponentImpl(this);
        }

        public Builder setModule(CompanyManualViewRef module) {
            this.viewRef = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(ComponentProvider component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}

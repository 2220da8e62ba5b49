/*
 * Connects a CoVerifiedFragment to a ComVerPresenter that talks to a RealNameView and uses a
 * LicenseRepository as its model. The app component and view reference arrive through Builder,
 * which refuses to build without both. Each inject call creates a presenter from the memoized
 * view, gives it a new repository over getComponent(), and sets it on the fragment. The view is
 * shared across injections, but presenters and repositories are not.
 */
package cn.com.elromex.ui.verified.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.verified.CoVerifiedFragment;
import cn.com.elromex.ui.verified.CoVerifiedFragmentInjector;
import cn.com.elromex.ui.verified.contract.RealNameContract;
import cn.com.elromex.ui.verified.factory.ComVerViewRef;
import cn.com.elromex.ui.verified.factory.ComVerViewRefProviderFactory;
import cn.com.elromex.ui.verified.presenter.ComVerPresenter;
import cn.com.elromex.ui.verified.presenter.ComVerPresenterFactory;
import cn.com.elromex.ui.verified.presenter.ComVerPresenterMembersInjector;
import cn.com.elromex.ui.verified.repository.LicenseRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoVerifiedFragmentComponentImpl implements CoVerifiedFragmentListener {
    private ComponentProvider appComponent;

    /**
     * Memoized by DoubleCheck, so repeated injections reuse the view created on the first get().
     */
    private Provider<RealNameContract.RealNameView> viewProvider;

    private CoVerifiedFragmentComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter is only half-built until injectPresenter sets its model. Returning the
     * injected instance keeps that step from being skipped.
     */
    private ComVerPresenter providePresenter() {
        return injectPresenter(ComVerPresenterFactory.createInstance(viewProvider.get()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.viewProvider = DoubleCheck.provider(ComVerViewRefProviderFactory.create(builder.viewRef));
    }

    /**
     * Each call constructs a separate LicenseRepository. A null from getComponent() stops here
     * with a NullPointerException and this message.
     */
    public LicenseRepository provideLicenseRepository() {
        return new LicenseRepository(Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(CoVerifiedFragment coVerifiedFragment) {
        injectFragment(coVerifiedFragment);
    }

    /**
     * Sets the ComVer model field; the same instance is returned so the calls can be chained in
     * providePresenter.
     */
    private ComVerPresenter injectPresenter(ComVerPresenter instance) {
        ComVerPresenterMembersInjector.injectComVerModel(instance, provideLicenseRepository());
        return instance;
    }

    private CoVerifiedFragment injectFragment(CoVerifiedFragment instance) {
        CoVerifiedFragmentInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private ComVerViewRef viewRef;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Checks the view reference before the app component, so a builder missing both reports
         * ComVerViewRef in its IllegalStateException.
         */
        public CoVerifiedFragmentListener build() {
            if (viewRef == null) {
                throw new IllegalStateException(ComVerViewRef.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new CoVerifiedFragmentComponentImpl(this);
        }

        /**
         * Null is refused immediately with NullPointerException. A later call replaces the earlier
         * value.
         */
        public Builder setModule(ComVerViewRef module) {
            this.viewRef = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(ComponentProvider component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}

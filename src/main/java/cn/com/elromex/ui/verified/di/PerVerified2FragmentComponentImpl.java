/*
 * Provides a PerVerified2Fragment with a RealNameVerifyPresenter that talks to an UploadView2 and
 * uses a PersonalRealRepository as its model. Builder must receive both the view reference and the
 * app component, and the private constructor stores them via initialize. On inject, the memoized
 * view feeds a new presenter, whose model is set to a new repository over getComponent() before it
 * reaches the fragment. The view is shared across injections; presenter and repository are not.
 */
package cn.com.elromex.ui.verified.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.verified.PerVerified2Fragment;
import cn.com.elromex.ui.verified.PerVerified2FragmentInjector;
import cn.com.elromex.ui.verified.contract.UploadContract;
import cn.com.elromex.ui.verified.factory.PerVer2ViewRef;
import cn.com.elromex.ui.verified.factory.PerVer2ViewRefProviderFactory;
import cn.com.elromex.ui.verified.presenter.RealNameVerifyPresenter;
import cn.com.elromex.ui.verified.presenter.RealNameVerifyPresenterFactory;
import cn.com.elromex.ui.verified.presenter.RealNameVerifyPresenterMembersInjector;
import cn.com.elromex.ui.verified.repository.PersonalRealRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PerVerified2FragmentComponentImpl implements PerVerified2FragmentListener {
    private ComponentProvider appComponent;

    /**
     * DoubleCheck ensures the view factory runs only on the first get(); later injections reuse
     * that UploadView2.
     */
    private Provider<UploadContract.UploadView2> viewProvider;

    private PerVerified2FragmentComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creation and model injection happen together here, so the fragment always receives a
     * presenter with its repository already set.
     */
    private RealNameVerifyPresenter providePresenter() {
        return injectPresenter(RealNameVerifyPresenterFactory.createInstance(viewProvider.get()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.viewProvider = DoubleCheck.provider(PerVer2ViewRefProviderFactory.create(builder.viewRef));
    }

    /**
     * Public and uncached, so every call yields a distinct repository. A null getComponent()
     * result throws NullPointerException with this message.
     */
    public PersonalRealRepository providePersonalRealRepository() {
        return new PersonalRealRepository(Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PerVerified2Fragment perVerified2Fragment) {
        injectFragment(perVerified2Fragment);
    }

    /**
     * Sets the personal verification model field and returns the same presenter instance.
     */
    private RealNameVerifyPresenter injectPresenter(RealNameVerifyPresenter instance) {
        RealNameVerifyPresenterMembersInjector.injectPerVerModel(instance, providePersonalRealRepository());
        return instance;
    }

    private PerVerified2Fragment injectFragment(PerVerified2Fragment instance) {
        PerVerified2FragmentInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private PerVer2ViewRef viewRef;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * With neither field set, the IllegalStateException names PerVer2ViewRef, because the view
         * reference is checked before the app component.
         */
        public PerVerified2FragmentListener build() {
            if (viewRef == null) {
                throw new IllegalStateException(PerVer2ViewRef.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new PerVerified2FragmentComponentImpl(this);
        }

        /**
         * A null module fails immediately with NullPointerException; a repeated call replaces the
         * earlier value.
         */
        public Builder setModule(PerVer2ViewRef module) {
            this.viewRef = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(ComponentProvider component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}

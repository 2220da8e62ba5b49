/*
 * Equips a ComPerVerifyFragment with a ComPerPresenter that drives an AliveView and holds two
 * models. One model is a PersonalRealRepository and the other an UploadRepository, each made from
 * the app component's getComponent() result. Builder demands both the view reference and the app
 * component before constructing this object. Every injection reuses one memoized view but creates
 * a new presenter and two new repositories.
 */
package cn.com.elromex.ui.verified.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.verified.ComPerVerifyFragment;
import cn.com.elromex.ui.verified.ComPerVerifyFragmentInjector;
import cn.com.elromex.ui.verified.contract.AliveContract;
import cn.com.elromex.ui.verified.factory.ComPerViewRef;
import cn.com.elromex.ui.verified.factory.ComPerViewRefProviderFactory;
import cn.com.elromex.ui.verified.presenter.ComPerPresenter;
import cn.com.elromex.ui.verified.presenter.ComPerPresenterFactory;
import cn.com.elromex.ui.verified.presenter.ComPerPresenterMembersInjector;
import cn.com.elromex.ui.verified.repository.PersonalRealRepository;
import cn.com.elromex.ui.verified.repository.UploadRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComPerVerifyFragmentComponentImpl implements ComPerVerifyFragmentListener {
    private ComponentProvider appComponent;

    /**
     * DoubleCheck keeps the first AliveView it obtains, so all presenters from this component
     * share it.
     */
    private Provider<AliveContract.AliveView> viewProvider;

    private ComPerVerifyFragmentComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the presenter from the cached view and returns it only after both model fields are
     * filled by injectPresenter.
     */
    private ComPerPresenter providePresenter() {
        return injectPresenter(ComPerPresenterFactory.createInstance(viewProvider.get()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.viewProvider = DoubleCheck.provider(ComPerViewRefProviderFactory.create(builder.viewRef));
    }

    /**
     * Creates a fresh UploadRepository each time. A null getComponent() result raises
     * NullPointerException with this message.
     */
    public UploadRepository provideUploadRepository() {
        return new UploadRepository(Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Calls getComponent() independently of provideUploadRepository, so the two repositories are
     * separate objects built from separate lookups.
     */
    public PersonalRealRepository providePersonalRealRepository() {
        return new PersonalRealRepository(Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ComPerVerifyFragment comPerVerifyFragment) {
        injectFragment(comPerVerifyFragment);
    }

    /**
     * The personal model is set first and the upload model second. Each call asks the app
     * component again, so injecting one presenter calls getComponent() twice.
     */
    private ComPerPresenter injectPresenter(ComPerPresenter instance) {
        ComPerPresenterMembersInjector.injectPerVerModel(instance, providePersonalRealRepository());
        ComPerPresenterMembersInjector.injectComPerModel(instance, provideUploadRepository());
        return instance;
    }

    private ComPerVerifyFragment injectFragment(ComPerVerifyFragment instance) {
        ComPerVerifyFragmentInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private ComPerViewRef viewRef;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Missing pieces are reported in order: with neither set, the IllegalStateException names
         * ComPerViewRef, not ComponentProvider.
         */
        public ComPerVerifyFragmentListener build() {
            if (viewRef == null) {
                throw new IllegalStateException(ComPerViewRef.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new ComPerVerifyFragmentComponentImpl(this);
        }

        /**
         * A null module fails at once with NullPointerException. Calling this again overwrites the
         * stored reference.
         */
        public Builder setModule(ComPerViewRef module) {
            this.viewRef = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(ComponentProvider component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}

/*
 * Wires an AliveFragment to its presenter. A call to inject gives the fragment a new
 * AlivePresenter built around a cached view, with a fresh CallbackRepository made from the app
 * component's getComponent() result. Builder collects the view reference and the app component,
 * and both are required; the private constructor copies them in through initialize. Because the
 * view provider is memoized, every presenter this object creates shares one view instance, while a
 * new presenter and a new repository are made on each injection.
 */
package cn.com.elromex.ui.verified.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.verified.AliveFragment;
import cn.com.elromex.ui.verified.AliveFragmentInjector;
import cn.com.elromex.ui.verified.contract.CallbackContract;
import cn.com.elromex.ui.verified.factory.AliveViewRef;
import cn.com.elromex.ui.verified.factory.AliveViewRefProviderFactory;
import cn.com.elromex.ui.verified.presenter.AlivePresenter;
import cn.com.elromex.ui.verified.presenter.AlivePresenterFactory;
import cn.com.elromex.ui.verified.presenter.AlivePresenterMembersInjector;
import cn.com.elromex.ui.verified.repository.CallbackRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AliveFragmentComponentImpl implements AliveFragmentListener {
    private ComponentProvider appComponent;

    /**
     * DoubleCheck wraps the factory, so the first get() creates the view and later calls return
     * that same object. Nothing is resolved until the first injection asks for it.
     */
    private Provider<CallbackContract.CallbackView> viewProvider;

    private AliveFragmentComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the presenter with the cached view and fills its model through injectPresenter
     * before returning it. Callers therefore never receive a presenter that lacks a repository.
     */
    private AlivePresenter providePresenter() {
        return injectPresenter(AlivePresenterFactory.createInstance(viewProvider.get()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.viewProvider =
                DoubleCheck.provider(AliveViewRefProviderFactory.create(builder.viewRef));
    }

    /**
     * Builds a new repository on every call. If getComponent() returns null, Preconditions throws
     * NullPointerException with this message, so a null never reaches the repository constructor.
     */
    public CallbackRepository provideVerifiedContent() {
        return new CallbackRepository(Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AliveFragment aliveFragment) {
        injectFragment(aliveFragment);
    }

    private AlivePresenter injectPresenter(AlivePresenter instance) {
        AlivePresenterMembersInjector.injectAliveModel(instance, provideVerifiedContent());
        return instance;
    }

    private AliveFragment injectFragment(AliveFragment instance) {
        AliveFragmentInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private AliveViewRef viewRef;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Both fields must be set before building. The view reference is checked first, so if
         * neither is set the exception names AliveViewRef.
         */
        public AliveFragmentListener build() {
            if (viewRef == null) {
                throw new IllegalStateException(AliveViewRef.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new AliveFragmentComponentImpl(this);
        }

        public Builder setModule(AliveViewRef module) {
            // A null argument fails here at once with NullPointerException instead of surfacing
            // later in build.
            this.viewRef = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(ComponentProvider component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}

/*
 * Injects a PersonManualActivity with a ManualVerifyPresenter that drives a StatusView and uses an
 * AuditInfoRepository as its model. Builder requires the view reference and the app component, and
 * initialize stores them for later use by inject. The view comes from a memoized provider, so all
 * presenters from this component share one StatusView. Each injection creates a new presenter and
 * a new repository over getComponent().
 */
package cn.com.elromex.ui.verified.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.verified.PersonManualActivity;
import cn.com.elromex.ui.verified.PersonManualActivityInjector;
import cn.com.elromex.ui.verified.contract.StatusContract;
import cn.com.elromex.ui.verified.factory.PersonManualViewRef;
import cn.com.elromex.ui.verified.factory.PersonManualViewRefProviderFactory;
import cn.com.elromex.ui.verified.presenter.ManualVerifyPresenter;
import cn.com.elromex.ui.verified.presenter.ManualVerifyPresenterFactory;
import cn.com.elromex.ui.verified.presenter.ManualVerifyPresenterMembersInjector;
import cn.com.elromex.ui.verified.repository.AuditInfoRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonManualActivityComponentImpl implements PersonManualActivityListener {
    private ComponentProvider appComponent;

    /**
     * Cached through DoubleCheck: the first get() builds the StatusView, and every later call
     * returns it.
     */
    private Provider<StatusContract.StatusView> viewProvider;

    private PersonManualActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private and built anew per presenter. If getComponent() returns null, a NullPointerException
     * with this message is thrown before the constructor runs.
     */
    private AuditInfoRepository provideAuditInfoRepository() {
        return new AuditInfoRepository(Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Resolves the shared view, creates the presenter, and passes it to injectPresenter so its
     * model is set before it is returned.
     */
    private ManualVerifyPresenter providePresenter() {
        return injectPresenter(ManualVerifyPresenterFactory.createInstance(viewProvider.get()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view provider is set before the app component here; this order does not matter,
        // because both are read only during inject.
        this.viewProvider = DoubleCheck.provider(PersonManualViewRefProviderFactory.create(builder.viewRef));
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(PersonManualActivity personManualActivity) {
        injectActivity(personManualActivity);
    }

    /**
     * Fills the person manual model with a fresh repository; returning the instance lets
     * providePresenter return it directly.
     */
    private ManualVerifyPresenter injectPresenter(ManualVerifyPresenter instance) {
        ManualVerifyPresenterMembersInjector.injectPersonManualModel(instance, provideAuditInfoRepository());
        return instance;
    }

    private PersonManualActivity injectActivity(PersonManualActivity instance) {
        PersonManualActivityInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private PersonManualViewRef viewRef;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Checks the view reference first, then the app component, and throws
         * IllegalStateException naming whichever is missing first.
         */
        public PersonManualActivityListener build() {
            if (viewRef == null) {
                throw new IllegalStateException(PersonManualViewRef.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new PersonManualActivityComponentImpl(this);
        }

        public Builder setModule(PersonManualViewRef module) {
            this.viewRef = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * A null component is refused at once with NullPointerException, so build only has to
         * detect a field that was never set.
         */
        public Builder setAppComponent(ComponentProvider component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}

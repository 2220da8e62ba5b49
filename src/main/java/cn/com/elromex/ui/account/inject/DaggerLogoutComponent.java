/*
 * Supplies LogoutActivity with its presenter. A Builder gathers a LogoutViewProvider and a
 * ComponentProvider and checks both in build(), and initialize() stores the app component and
 * wraps the view factory in DoubleCheck so the view is fetched once. inject() runs through
 * injectActivity, createPresenter and injectPresenter: the presenter is made from the cached view,
 * given a fresh LogoutModel as its repository, then set on the activity.
 */
package cn.com.elromex.ui.account.inject;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.account.LogoutActivity;
import cn.com.elromex.ui.account.LogoutActivity_MembersInjector;
import cn.com.elromex.ui.account.contract.LogoutContract;
import cn.com.elromex.ui.account.di.LogoutModuleFactory;
import cn.com.elromex.ui.account.di.LogoutViewProvider;
import cn.com.elromex.ui.account.model.LogoutModel;
import cn.com.elromex.ui.account.presenter.LogoutPresenter;
import cn.com.elromex.ui.account.presenter.ThirdAccountPresenterFactory;
import cn.com.elromex.ui.account.presenter.ThirdAccountPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLogoutComponent implements LogoutActivityInjector {
    private ComponentProvider appComponent;

    /**
     * Shared by all presenters this component creates, since DoubleCheck returns the first
     * getView() result on every later get().
     */
    private Provider<LogoutContract.View> viewProvider;

    private DaggerLogoutComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private LogoutPresenter createPresenter() {
        return injectPresenter(
                ThirdAccountPresenterFactory.create(viewProvider.get()));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.viewProvider = DoubleCheck.provider(LogoutModuleFactory.create(builder.logoutModule));
    }

    /**
     * Public and uncached: each call asks appComponent.getComponent() again and throws
     * NullPointerException if the result is null.
     */
    public LogoutModel getLogoutModel() {
        return new LogoutModel(
                Preconditions.checkNotNull(appComponent.getComponent(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(LogoutActivity activity) {
        injectActivity(activity);
    }

    private LogoutPresenter injectPresenter(LogoutPresenter instance) {
        ThirdAccountPresenterInjector.injectRepository(instance, getLogoutModel());
        return instance;
    }

    /**
     * The presenter has its view and repository before it reaches the activity.
     */
    private LogoutActivity injectActivity(LogoutActivity instance) {
        LogoutActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private LogoutViewProvider logoutModule;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Missing either dependency throws IllegalStateException; the setters may be called in any
         * order beforehand.
         */
        public LogoutActivityInjector build() {
            if (logoutModule == null) {
                throw new IllegalStateException(
                        LogoutViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerLogoutComponent(this);
        }

        /**
         * Null throws NullPointerException here instead of reaching build().
         */
        public Builder setModule(LogoutViewProvider module) {
            this.logoutModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Replaces any earlier value; build() uses whatever was set last.
         */
        public Builder setAppComponent(ComponentProvider appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

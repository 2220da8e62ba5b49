/*
 * Dagger-style component that builds a login presenter and injects it into either login activity.
 * The Builder collects a view holder and an app component; initialize wraps the view lookup in a
 * caching provider. Each inject call creates a new presenter: it is built with the shared view,
 * then given a new LoginModel made from the app component's dependency. Both setters must be
 * called before build.
 */
package cn.com.elromex.ui.login.inject;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.login.LoginActivity;
import cn.com.elromex.ui.login.LoginBindActivity;
import cn.com.elromex.ui.login.LoginBindInjector;
import cn.com.elromex.ui.login.base.LoginViewHolder;
import cn.com.elromex.ui.login.base.LoginViewStateFactory;
import cn.com.elromex.ui.login.contract.LoginContract;
import cn.com.elromex.ui.login.model.LoginModel;
import cn.com.elromex.ui.login.presenter.LoginPresenter;
import cn.com.elromex.ui.login.presenter.LoginPresenterFactory;
import cn.com.elromex.ui.login.presenter.LoginPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginInjector {
    private ComponentProvider appComponent;
    /**
     * Wrapped in DoubleCheck, so the holder's view is fetched once per component and reused by
     * every presenter it creates.
     */
    private Provider<LoginContract.View2> viewProvider;

    private DaggerLoginComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private LoginPresenter createPresenter() {
        // The presenter is constructed with the view first and receives its model through field
        // injection afterwards, so the model is not available in its constructor.
        return this.injectLoginPresenter(LoginPresenterFactory.newInstance(this.viewProvider.get()));
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
        this.viewProvider = DoubleCheck.provider(LoginViewStateFactory.create(builder.loginModule));
    }

    public LoginModel getModel() {
        // Creates a new model on every call; the app component must return non-null, or this
        // throws with the given message.
        return new LoginModel(Preconditions.checkNotNull(this.appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        this.injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(LoginBindActivity loginBindActivity) {
        this.injectLoginBindActivity(loginBindActivity);
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter presenter) {
        LoginPresenterInjector.injectModel(presenter, this.getModel());
        return presenter;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        // Fully qualified because inside this package the simple name LoginInjector means the
        // interface this component implements.
        cn.com.elromex.ui.login.LoginInjector.injectPresenter(instance, this.createPresenter());
        return instance;
    }

    private LoginBindActivity injectLoginBindActivity(LoginBindActivity instance) {
        // Gets its own presenter, separate from any LoginActivity's, though both share the same
        // cached view.
        LoginBindInjector.injectPresenter(instance, this.createPresenter());
        return instance;
    }

    public static final class Builder {
        private LoginViewHolder loginModule;
        private ComponentProvider appComponent;

        public LoginInjector build() {
            // The view holder is checked before the app component, so when both are missing, the
            // error names the holder.
            if (this.loginModule == null) {
                throw new IllegalStateException(LoginViewHolder.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerLoginComponent(this);
            }
        }

        public Builder setLoginModule(LoginViewHolder loginModule) {
            // Rejects null immediately, so a null argument fails here instead of at build.
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder setAppComponent(ComponentProvider appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        private Builder() {
        }
    }
}

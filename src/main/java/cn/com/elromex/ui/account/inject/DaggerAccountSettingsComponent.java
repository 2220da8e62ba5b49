/*
 * Wires AccountSettingsActivity: the Builder gathers a SettingsViewProvider and a
 * ComponentProvider, build() checks both, and initialize() caches the view factory behind
 * DoubleCheck. Each inject() makes a BindWechatPresenter from the cached view and sets two
 * repositories on it, a new BindWXModel and a new LoginModel, both built on
 * appComponent.getComponent(). It then hands the presenter to the activity. Presenters from one
 * component share the view but not their models.
 */
package cn.com.elromex.ui.account.inject;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.account.AccountSettingsActivity;
import cn.com.elromex.ui.account.AccountSettingsActivity_MembersInjector;
import cn.com.elromex.ui.account.contract.SettingsContract;
import cn.com.elromex.ui.account.di.AccountSettingsModuleFactory;
import cn.com.elromex.ui.account.di.SettingsViewProvider;
import cn.com.elromex.ui.account.model.BindWXModel;
import cn.com.elromex.ui.account.presenter.BindWechatPresenter;
import cn.com.elromex.ui.account.presenter.FifthAccountPresenterFactory;
import cn.com.elromex.ui.account.presenter.FifthAccountPresenterInjector;
import cn.com.elromex.ui.login.model.LoginModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAccountSettingsComponent implements AccountSettingsActivityInjector {
    private ComponentProvider appComponent;

    /**
     * DoubleCheck makes the first get() call getView() on the module and return that same view on
     * every later call.
     */
    private Provider<SettingsContract.View> viewProvider;

    private DaggerAccountSettingsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private AccountSettingsActivity injectActivity(AccountSettingsActivity instance) {
        AccountSettingsActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * Repositories are set only after the factory returns, in injectPresenter.
     */
    private BindWechatPresenter createPresenter() {
        return injectPresenter(
                FifthAccountPresenterFactory.create(viewProvider.get()));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        // getView() is not called yet; it waits for the first inject().
        this.viewProvider = DoubleCheck.provider(AccountSettingsModuleFactory.create(builder.settingsModule));

    }

    /**
     * Each call builds fresh model objects, one for each repository.
     */
    private BindWechatPresenter injectPresenter(BindWechatPresenter instance) {
        FifthAccountPresenterInjector.injectRepository(instance, getBindWXModel());
        FifthAccountPresenterInjector.injectLoginRepository(instance, createLoginModel());
        return instance;
    }

    /**
     * Reads appComponent.getComponent() on every call; a null there throws NullPointerException
     * during inject(), not at build().
     */
    public BindWXModel getBindWXModel() {
        return new BindWXModel(
                Preconditions.checkNotNull(
                        appComponent.getComponent(),
                        "Cannot return null from a non-@Nullable component method"));
    }


    /**
     * A separate LoginModel per presenter, with the same null check as getBindWXModel().
     */
    private LoginModel createLoginModel() {
        return new LoginModel(
                Preconditions.checkNotNull(
                        appComponent.getComponent(),
                        "Cannot return null from a non-@Nullable component method"));
    }


    @Override
    public void inject(AccountSettingsActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private SettingsViewProvider settingsModule;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Both setters must run before build(), in any order; a missing one throws
         * IllegalStateException naming its type.
         */
        public AccountSettingsActivityInjector build() {
            if (settingsModule == null) {
                throw new IllegalStateException(SettingsViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountSettingsComponent(this);
        }

        /**
         * Null throws NullPointerException right here; a second call replaces the first value.
         */
        public Builder setModule(SettingsViewProvider module) {
            this.settingsModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null rule; the value is only stored until a model is built.
         */
        public Builder setAppComponent(ComponentProvider appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Provides PhoneChangeActivity with a ChangePhonePresenter. A Builder collects a
 * ChangePhoneViewProvider and a ComponentProvider, build() checks both, and initialize() wraps the
 * view factory in DoubleCheck. Each inject() runs injectActivity, which makes a presenter from the
 * cached view through AccountPresenterFactory, sets a fresh ChangePhoneModel as its repository,
 * and hands the presenter to the activity.
 */
package cn.com.elromex.ui.account.inject;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.account.PhoneChangeActivity;
import cn.com.elromex.ui.account.PhoneChangeActivity_MembersInjector;
import cn.com.elromex.ui.account.contract.ChangePhoneContract;
import cn.com.elromex.ui.account.di.ChangePhoneViewProvider;
import cn.com.elromex.ui.account.di.PhoneChangeModuleFactory;
import cn.com.elromex.ui.account.model.ChangePhoneModel;
import cn.com.elromex.ui.account.presenter.AccountPresenterFactory;
import cn.com.elromex.ui.account.presenter.AccountPresenterInjector;
import cn.com.elromex.ui.account.presenter.ChangePhonePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPhoneChangeComponent implements PhoneChangeActivityInjector {
    private ComponentProvider appComponent;

    /**
     * Null until initialize() runs in the constructor; after that, its first get() fixes the view
     * for the life of this component.
     */
    private Provider<ChangePhoneContract.View> viewProvider;

    private DaggerPhoneChangeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Can be called repeatedly; each call builds a new presenter and model but reuses the view.
     */
    @Override
    public void inject(PhoneChangeActivity activity) {
        injectActivity(activity);
    }

    private PhoneChangeActivity injectActivity(PhoneChangeActivity instance) {
        PhoneChangeActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }
    private ChangePhonePresenter createPresenter() {
        return injectPresenter(
                AccountPresenterFactory.create(viewProvider.get()));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;

        this.viewProvider = DoubleCheck.provider(PhoneChangeModuleFactory.create(builder.phoneChangeModule));

    }

    /**
     * One repository is set here; the factory received only the view.
     */
    private ChangePhonePresenter injectPresenter(ChangePhonePresenter instance) {
        AccountPresenterInjector.injectRepository(instance, getChangePhoneModel());
        return instance;
    }

    /**
     * Reads appComponent.getComponent() anew on each call; a null result throws
     * NullPointerException with this message.
     */
    public ChangePhoneModel getChangePhoneModel() {
        return new ChangePhoneModel(
                Preconditions.checkNotNull(
                        appComponent.getComponent(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private ChangePhoneViewProvider phoneChangeModule;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first, in any order; a missing one throws
         * IllegalStateException naming its type.
         */
        public PhoneChangeActivityInjector build() {
            if (phoneChangeModule == null) {
                throw new IllegalStateException(
                        ChangePhoneViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhoneChangeComponent(this);
        }

        /**
         * Rejects null with NullPointerException at once, so build() only sees null when the
         * setter was never called.
         */
        public Builder setModule(ChangePhoneViewProvider module) {
            this.phoneChangeModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(ComponentProvider appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

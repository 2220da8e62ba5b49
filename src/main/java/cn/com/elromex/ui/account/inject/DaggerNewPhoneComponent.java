/*
 * Assembles the presenter for NewPhoneActivity, a PhoneChangePresenter. The Builder requires a
 * NewPhoneViewProvider and a ComponentProvider, and initialize() keeps the app component and puts
 * the view factory behind DoubleCheck. On inject(), the cached view goes into
 * FourthAccountPresenterFactory.create, the resulting presenter gets a new NewPhoneModel as its
 * repository, and the activity receives it.
 */
package cn.com.elromex.ui.account.inject;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.account.NewPhoneActivity;
import cn.com.elromex.ui.account.NewPhoneActivity_MembersInjector;
import cn.com.elromex.ui.account.contract.NewPhoneContract;
import cn.com.elromex.ui.account.di.NewPhoneModuleFactory;
import cn.com.elromex.ui.account.di.NewPhoneViewProvider;
import cn.com.elromex.ui.account.model.NewPhoneModel;
import cn.com.elromex.ui.account.presenter.FourthAccountPresenterFactory;
import cn.com.elromex.ui.account.presenter.FourthAccountPresenterInjector;
import cn.com.elromex.ui.account.presenter.PhoneChangePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNewPhoneComponent implements NewPhoneActivityInjector {
    private ComponentProvider appComponent;

    /**
     * Cached by DoubleCheck, so getView() on the module runs once per component, however many
     * activities are injected.
     */
    private Provider<NewPhoneContract.View> viewProvider;

    private DaggerNewPhoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private NewPhoneActivity injectActivity(NewPhoneActivity instance) {
        NewPhoneActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * A new presenter per inject() call, though all of them share the one cached view.
     */
    private PhoneChangePresenter createPresenter() {
        return injectPresenter(
                FourthAccountPresenterFactory.create(viewProvider.get()));
    }

    /**
     * Nothing from the module is called here; getView() waits for the first inject().
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;

        this.viewProvider = DoubleCheck.provider(NewPhoneModuleFactory.create(builder.newPhoneModule));

    }

    private PhoneChangePresenter injectPresenter(PhoneChangePresenter instance) {
        FourthAccountPresenterInjector.injectRepository(instance, getNewPhoneModel());
        return instance;
    }

    /**
     * A new model each call, built on the result of getComponent(); a null there throws
     * NullPointerException during injection, not in build().
     */
    public NewPhoneModel getNewPhoneModel() {
        return new NewPhoneModel(
                Preconditions.checkNotNull(
                        appComponent.getComponent(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(NewPhoneActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private NewPhoneViewProvider newPhoneModule;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if either setter was skipped; the order of the setter calls
         * does not matter.
         */
        public NewPhoneActivityInjector build() {
            if (newPhoneModule == null) {
                throw new IllegalStateException(NewPhoneViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewPhoneComponent(this);
        }

        /**
         * Returns the Builder for chaining; null throws NullPointerException immediately.
         */
        public Builder setModule(NewPhoneViewProvider module) {
            this.newPhoneModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null rule as setModule.
         */
        public Builder setAppComponent(ComponentProvider appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

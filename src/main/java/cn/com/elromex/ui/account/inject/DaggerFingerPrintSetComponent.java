/*
 * Wires FingerPrintSetActivity: the Builder takes a FingerSetViewProvider and a ComponentProvider,
 * build() rejects either one missing, and initialize() caches the view factory behind DoubleCheck.
 * Each inject() makes a FingerSetPresenter from the cached view, sets its repository to a new
 * FingerSetModel built on appComponent.getComponent(), and stores the presenter in the activity.
 */
package cn.com.elromex.ui.account.inject;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.account.FingerPrintSetActivity;
import cn.com.elromex.ui.account.FingerPrintSetActivity_MembersInjector;
import cn.com.elromex.ui.account.contract.FingerSetContract;
import cn.com.elromex.ui.account.di.FingerSetViewProvider;
import cn.com.elromex.ui.account.di.FingerPrintSetModuleFactory;
import cn.com.elromex.ui.account.model.FingerSetModel;
import cn.com.elromex.ui.account.presenter.FingerSetPresenter;
import cn.com.elromex.ui.account.presenter.SecondAccountPresenterFactory;
import cn.com.elromex.ui.account.presenter.SecondAccountPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFingerPrintSetComponent implements FingerPrintSetActivityInjector {
    private ComponentProvider appComponent;

    /**
     * The first get() calls getView() on the module and keeps the result; later calls, including
     * those from later inject() calls, reuse it.
     */
    private Provider<FingerSetContract.View> viewProvider;

    private DaggerFingerPrintSetComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private FingerPrintSetActivity injectActivity(FingerPrintSetActivity instance) {
        FingerPrintSetActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * The factory call runs first and the repository is set afterwards, in injectPresenter.
     */
    private FingerSetPresenter createPresenter() {
        return injectPresenter(
                SecondAccountPresenterFactory.create(viewProvider.get()));
    }

    /**
     * The app component is only stored here; it is not read until a model is built.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;

        this.viewProvider = DoubleCheck.provider(FingerPrintSetModuleFactory.create(builder.fingerSetModule));

    }

    private FingerSetPresenter injectPresenter(FingerSetPresenter instance) {
        SecondAccountPresenterInjector.injectRepository(instance, getFingerSetModel());
        return instance;
    }

    /**
     * Builds a new model per call; a null from getComponent() throws NullPointerException with
     * this message during inject().
     */
    public FingerSetModel getFingerSetModel() {
        return new FingerSetModel(
                Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FingerPrintSetActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private FingerSetViewProvider fingerSetModule;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Both setModule and setAppComponent are required, in either order; otherwise
         * IllegalStateException names the unset type.
         */
        public FingerPrintSetActivityInjector build() {
            if (fingerSetModule == null) {
                throw new IllegalStateException(FingerSetViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerFingerPrintSetComponent(this);
        }

        /**
         * Null is rejected at once with NullPointerException.
         */
        public Builder setModule(FingerSetViewProvider module) {
            this.fingerSetModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Calling a setter twice keeps only the last value.
         */
        public Builder setAppComponent(ComponentProvider appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

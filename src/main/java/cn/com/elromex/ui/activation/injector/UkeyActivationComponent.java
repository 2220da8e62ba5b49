/*
 * Wires a UkeyActivationActivity with a UkeyActivationPresenter, mirroring the state component in
 * the same package. The Builder takes a UkeyActivationViewAccessor and a ComponentProvider, and
 * the component turns the accessor into a cached ActivationView provider. Each inject call builds
 * a presenter around that view, sets a new UkeyAuthModel made from the base component, and passes
 * the presenter to the activity. The view is shared across calls, while presenter and model are
 * made anew each time.
 */
package cn.com.elromex.ui.activation.injector;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.activation.UkeyActivationActivity;
import cn.com.elromex.ui.activation.UkeyActivationActivityInjector;
import cn.com.elromex.ui.activation.contract.ActivationContract;
import cn.com.elromex.ui.activation.model.UkeyAuthModel;
import cn.com.elromex.ui.activation.presenter.UkeyActivationPresenter;
import cn.com.elromex.ui.activation.presenter.UkeyPresenterFactory;
import cn.com.elromex.ui.activation.presenter.UkeyPresenterInjector;
import cn.com.elromex.ui.activation.viewwrap.UkeyActivationViewAccessor;
import cn.com.elromex.ui.activation.viewwrap.UkeyStateFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UkeyActivationComponent implements UkeyActivationInjector {
    /**
     * Wrapped in DoubleCheck, so getView on the accessor runs only on the first get and its result
     * is reused after that.
     */
    private Provider<ActivationContract.ActivationView> viewProvider;

    private ComponentProvider baseComponent;

    private UkeyActivationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new UkeyAuthModel per call; a null from getComponent is rejected by checkNotNull with the
     * message given here.
     */
    private UkeyAuthModel createModel() {
        return new UkeyAuthModel(
                Preconditions.checkNotNull(baseComponent.getComponent(), "Cannot return null from a non-@Nullable "
                        + "component method"));
    }

    /**
     * The model is set after construction through UkeyPresenterInjector, so the presenter's
     * constructor runs without it.
     */
    private UkeyActivationPresenter createPresenter() {
        return injectPresenter(UkeyPresenterFactory.newInstance(viewProvider.get()));
    }

    /**
     * Runs from the constructor only after build has checked both inputs, so neither field read
     * here is null.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = DoubleCheck.provider(UkeyStateFactory.create(builder.ukeyModule));
        this.baseComponent = builder.baseComponent;
    }

    /**
     * Every call makes a new presenter and model for the target; only the view is shared with
     * earlier calls.
     */
    @Override
    public void inject(UkeyActivationActivity target) {
        injectActivity(target);
    }

    private UkeyActivationPresenter injectPresenter(UkeyActivationPresenter instance) {
        UkeyPresenterInjector.setModel(instance, createModel());
        return instance;
    }

    private UkeyActivationActivity injectActivity(UkeyActivationActivity instance) {
        UkeyActivationActivityInjector.inject(instance, createPresenter());
        return instance;
    }

    /**
     * Setters reject null immediately and build throws IllegalStateException naming the missing
     * type, so both inputs must be given before build.
     */
    public static final class Builder {
        private UkeyActivationViewAccessor ukeyModule;

        private ComponentProvider baseComponent;

        private Builder() {
        }

        public UkeyActivationInjector build() {
            if (ukeyModule == null) {
                throw new IllegalStateException(UkeyActivationViewAccessor.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must "
                        + "be set");
            }
            return new UkeyActivationComponent(this);
        }

        public Builder setUkeyModule(UkeyActivationViewAccessor ukeyModule) {
            this.ukeyModule = Preconditions.checkNotNull(ukeyModule);
            return this;
        }

        /**
         * Stores the provider in baseComponent, the field that build checks and createModel reads.
         */
        public Builder setAppComponent(ComponentProvider appComponent) {
            this.baseComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Wires an ActivationStateActivity with a UkeyStatePresenter. The Builder collects a
 * UkeyStateViewAccessor and a ComponentProvider, and the component turns the accessor into a
 * cached AuthView provider. Each inject call builds a presenter around that view, gives it a new
 * UkeyStateModel made from the base component, and hands the presenter to the activity. The view
 * is fetched once and reused, while every inject call makes a new presenter and model.
 */
package cn.com.elromex.ui.activation.injector;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.activation.ActivationStateActivity;
import cn.com.elromex.ui.activation.ActivationStateActivityInjector;
import cn.com.elromex.ui.activation.contract.AuthContract;
import cn.com.elromex.ui.activation.model.UkeyStateModel;
import cn.com.elromex.ui.activation.presenter.ActivationStatePresenterFactory;
import cn.com.elromex.ui.activation.presenter.ActivationStatePresenterInjector;
import cn.com.elromex.ui.activation.presenter.UkeyStatePresenter;
import cn.com.elromex.ui.activation.viewwrap.ActivationStateFactory;
import cn.com.elromex.ui.activation.viewwrap.UkeyStateViewAccessor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivationStateComponent implements ActivationStateInjector {
    /**
     * DoubleCheck caches the first result, so the accessor's getView runs at most once and every
     * later get returns that same view.
     */
    private Provider<AuthContract.AuthView> viewProvider;

    private ComponentProvider baseComponent;

    private ActivationStateComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new model on each call from the base component's getComponent result; a null result
     * fails in checkNotNull with the message below instead of reaching the model.
     */
    private UkeyStateModel createModel() {
        return new UkeyStateModel(
                Preconditions.checkNotNull(baseComponent.getComponent(), "Cannot return null from a non-@Nullable "
                        + "component method"));
    }

    /**
     * The presenter is constructed with the cached view first and gets its model only afterwards,
     * so its constructor never sees a model.
     */
    private UkeyStatePresenter createPresenter() {
        return injectPresenter(ActivationStatePresenterFactory.newInstance(viewProvider.get()));
    }

    /**
     * Called once from the constructor; it only stores the provider and the base component, so
     * getView is not called before the first inject.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = DoubleCheck.provider(ActivationStateFactory.create(builder.stateModule));
        this.baseComponent = builder.baseComponent;
    }

    /**
     * Repeated calls give each target its own presenter and model, but they all share the one view
     * from viewProvider.
     */
    @Override
    public void inject(ActivationStateActivity target) {
        injectActivity(target);
    }

    private UkeyStatePresenter injectPresenter(UkeyStatePresenter instance) {
        ActivationStatePresenterInjector.setModel(instance, createModel());
        return instance;
    }

    private ActivationStateActivity injectActivity(ActivationStateActivity instance) {
        ActivationStateActivityInjector.inject(instance, createPresenter());
        return instance;
    }

    /**
     * Both setters reject null at once, and build rejects any input left unset, so a component
     * never exists without both dependencies.
     */
    public static final class Builder {
        private UkeyStateViewAccessor stateModule;

        private ComponentProvider baseComponent;

        private Builder() {
        }

        public ActivationStateInjector build() {
            if (stateModule == null) {
                throw new IllegalStateException(UkeyStateViewAccessor.class.getCanonicalName() + " " +
                        "must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must "
                        + "be set");
            }
            return new ActivationStateComponent(this);
        }

        public Builder setStateModule(UkeyStateViewAccessor stateModule) {
            this.stateModule = Preconditions.checkNotNull(stateModule);
            return this;
        }

        /**
         * Fills the baseComponent field that build checks and createModel reads.
         */
        public Builder setAppComponent(ComponentProvider appComponent) {
            this.baseComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Creates UkeyStatePresenter instances in two ways. get, provide and create build one from the two
 * providers and set its model right away. newInstance only calls the constructor and leaves the
 * model for the caller, which is how ActivationStateComponent uses it.
 */
package cn.com.elromex.ui.activation.presenter;

import cn.com.elromex.ui.activation.contract.AuthContract;
import cn.com.elromex.ui.activation.model.UkeyStateModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationStatePresenterFactory implements Factory<UkeyStatePresenter> {
    private Provider<AuthContract.AuthView> viewProvider;

    private Provider<UkeyStateModel> ukeyStateModelProvider;

    public ActivationStatePresenterFactory(Provider<AuthContract.AuthView> viewProvider, Provider<UkeyStateModel> ukeyStateModelProvider) {
        this.viewProvider = viewProvider;
        this.ukeyStateModelProvider = ukeyStateModelProvider;
    }

    @Override
    public UkeyStatePresenter get() {
        return provide();
    }

    public UkeyStatePresenter provide() {
        return create(viewProvider, ukeyStateModelProvider);
    }

    /**
     * Returns a presenter whose ukeyStateModel is still unset; ActivationStateComponent fills it
     * through ActivationStatePresenterInjector right after.
     */
    public static UkeyStatePresenter newInstance(AuthContract.AuthView view) {
        return new UkeyStatePresenter(view);
    }

    public static UkeyStatePresenter create(Provider<AuthContract.AuthView> viewProvider,
                                            Provider<UkeyStateModel> ukeyStateModelProvider) {
        // Each call builds a new presenter, taking the view first and then the model; whether
        // those two are shared between calls depends on the providers passed in.
        UkeyStatePresenter instance = new UkeyStatePresenter(viewProvider.get());
        ActivationStatePresenterInjector.setModel(instance, ukeyStateModelProvider.get());
        return instance;
    }
}

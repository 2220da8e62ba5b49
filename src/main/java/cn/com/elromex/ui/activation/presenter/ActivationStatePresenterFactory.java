package cn.com.elromex.ui.activation.presenter;

import cn.com.elromex.ui.activation.contract.AuthContract;
import cn.com.elromex.ui.activation.model.UkeyStateModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationStatePresenterFactory implements Factory<UkeyStatePresenter> {
    private Provider<AuthContract.AuthView> stateProvider;

    private Provider<UkeyStateModel> presenterProvider;

    @Override
    public UkeyStatePresenter get() {
        return provide();
    }

    public UkeyStatePresenter provide() {
        return create(stateProvider, presenterProvider);
    }

    /**
     * Returns a presenter without a model. ActivationStatePresenterInjector.setModel must follow
     * before the model is used.
     */
    public static UkeyStatePresenter newInstance(AuthContract.AuthView view) {
        return new UkeyStatePresenter(view);
    }

    /**
     * Constructs with the view, then sets the model. Each provider is read once per call.
     */
    public static UkeyStatePresenter create(Provider<AuthContract.AuthView> stateProvider,
                                            Provider<UkeyStateModel> presenterProvider) {
        UkeyStatePresenter instance = new UkeyStatePresenter(stateProvider.get());
        ActivationStatePresenterInjector.setModel(instance, presenterProvider.get());
        return instance;
    }
}

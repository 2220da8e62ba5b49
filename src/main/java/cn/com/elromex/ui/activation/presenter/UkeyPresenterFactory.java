package cn.com.elromex.ui.activation.presenter;

import cn.com.elromex.ui.activation.contract.ActivationContract;
import cn.com.elromex.ui.activation.model.UkeyAuthModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UkeyPresenterFactory implements Factory<UkeyActivationPresenter> {
    private Provider<ActivationContract.ActivationView> ukeyProvider;

    private Provider<UkeyAuthModel> presenterProvider;

    @Override
    public UkeyActivationPresenter get() {
        return provide();
    }

    public UkeyActivationPresenter provide() {
        return create(ukeyProvider, presenterProvider);
    }

    /**
     * Builds the presenter first and then sets its model, reading each provider once per call.
     */
    public static UkeyActivationPresenter create(Provider<ActivationContract.ActivationView> ukeyProvider,
                                                 Provider<UkeyAuthModel> presenterProvider) {
        UkeyActivationPresenter instance = new UkeyActivationPresenter(ukeyProvider.get());
        UkeyPresenterInjector.setModel(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Returns a presenter with no model. The model stays unset until
     * UkeyPresenterInjector.setModel runs.
     */
    public static UkeyActivationPresenter newInstance(ActivationContract.ActivationView view) {
        return new UkeyActivationPresenter(view);
    }
}

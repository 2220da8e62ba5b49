/*
 * Creates UkeyActivationPresenter instances in two ways. get, provide and create pull a view and a
 * UkeyAuthModel from providers and set the model at once. newInstance only constructs the
 * presenter, and UkeyActivationComponent then sets the model itself through UkeyPresenterInjector.
 */
package cn.com.elromex.ui.activation.presenter;

import cn.com.elromex.ui.activation.contract.ActivationContract;
import cn.com.elromex.ui.activation.model.UkeyAuthModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UkeyPresenterFactory implements Factory<UkeyActivationPresenter> {
    private Provider<ActivationContract.ActivationView> viewProvider;

    private Provider<UkeyAuthModel> ukeyAuthModelProvider;

    public UkeyPresenterFactory(Provider<ActivationContract.ActivationView> viewProvider, Provider<UkeyAuthModel> ukeyAuthModelProvider) {
        this.viewProvider = viewProvider;
        this.ukeyAuthModelProvider = ukeyAuthModelProvider;
    }

    @Override
    public UkeyActivationPresenter get() {
        return provide();
    }

    public UkeyActivationPresenter provide() {
        return create(viewProvider, ukeyAuthModelProvider);
    }

    public static UkeyActivationPresenter create(Provider<ActivationContract.ActivationView> viewProvider,
                                                 Provider<UkeyAuthModel> ukeyAuthModelProvider) {
        // The view is taken before the model, and the model is set after construction, so the
        // constructor cannot read it; each call yields a new presenter.
        UkeyActivationPresenter instance = new UkeyActivationPresenter(viewProvider.get());
        UkeyPresenterInjector.setModel(instance, ukeyAuthModelProvider.get());
        return instance;
    }

    /**
     * Leaves ukeyActivationModel unset; the caller must assign it through UkeyPresenterInjector,
     * as UkeyActivationComponent does.
     */
    public static UkeyActivationPresenter newInstance(ActivationContract.ActivationView view) {
        return new UkeyActivationPresenter(view);
    }
}

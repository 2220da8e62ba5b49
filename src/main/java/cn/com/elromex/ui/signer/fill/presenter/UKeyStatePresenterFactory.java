/*
 * Builds UKeyStatePresenter objects for Dagger. The UKeyPaymentView goes into the constructor, and
 * a PaymentStateModel is then assigned to ukOrderStateModel through UKeyStatePresenterInjector.
 * get() forwards the stored providers to newInstanceFromProviders, and newInstanceFromValue builds
 * from a view alone.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.UKeyPaymentContract;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UKeyStatePresenterFactory implements Factory<UKeyStatePresenter> {
    private Provider<UKeyPaymentContract.UKeyPaymentView> viewProvider;
    /**
     * The same PaymentStateModel type is taken by PaymentPresenterInjector's ukOrderStateModel
     * setter.
     */
    private Provider<PaymentStateModel> ukOrderStateModelProvider;

    public UKeyStatePresenterFactory(Provider<UKeyPaymentContract.UKeyPaymentView> viewProvider, Provider<PaymentStateModel> ukOrderStateModelProvider) {
        this.viewProvider = viewProvider;
        this.ukOrderStateModelProvider = ukOrderStateModelProvider;
    }

    @Override
    public UKeyStatePresenter get() {
        return newInstanceFromProviders(viewProvider, ukOrderStateModelProvider);
    }

    public static UKeyStatePresenter newInstanceFromProviders(Provider<UKeyPaymentContract.UKeyPaymentView> viewProvider, Provider<PaymentStateModel> ukOrderStateModelProvider) {
        // Builds a new presenter on each call; the model is fetched only after construction
        // succeeds.
        UKeyStatePresenter result = new UKeyStatePresenter(viewProvider.get());
        UKeyStatePresenterInjector.injectUkOrderStateModel(result, ukOrderStateModelProvider.get());
        return result;
    }

    /**
     * ukOrderStateModel is not set on this path.
     */
    public static UKeyStatePresenter newInstanceFromValue(UKeyPaymentContract.UKeyPaymentView view) {
        return new UKeyStatePresenter(view);

    }
}

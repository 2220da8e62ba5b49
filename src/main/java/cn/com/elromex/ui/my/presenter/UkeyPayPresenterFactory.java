/*
 * Builds UkeyPayPresenter objects around a PayView. The view goes to the constructor, then an
 * ApplyOrderModel and a PaymentStateModel are injected into ukApplyModel and ukOrderStateModel via
 * UkeyPayPresenterMembersInjector. It uses the same model types as UkeyOrderPresenterFactory but a
 * different view contract.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.PayContract;
import cn.com.elromex.ui.my.model.ApplyOrderModel;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UkeyPayPresenterFactory implements Factory<UkeyPayPresenter> {
    private Provider<PayContract.PayView> viewProvider;
    private Provider<ApplyOrderModel> modelProvider;
    /**
     * Source of the PaymentStateModel that is set as ukOrderStateModel.
     */
    private Provider<PaymentStateModel> ukOrderStateModelProvider;

    public UkeyPayPresenterFactory(Provider<PayContract.PayView> viewProvider, Provider<ApplyOrderModel> modelProvider, Provider<PaymentStateModel> ukOrderStateModelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.ukOrderStateModelProvider = ukOrderStateModelProvider;
    }

    @Override
    public UkeyPayPresenter get() {
        return newInstance(this.viewProvider, this.modelProvider, this.ukOrderStateModelProvider);
    }

    public static UkeyPayPresenter newInstance(Provider<PayContract.PayView> viewProvider, Provider<ApplyOrderModel> modelProvider, Provider<PaymentStateModel> ukOrderStateModelProvider) {
        // The view is fetched and the presenter constructed first. The two models follow in the
        // order apply-order, then payment-state, each from one provider call.
        UkeyPayPresenter ukeyPayPresenter = new UkeyPayPresenter(viewProvider.get());
        UkeyPayPresenterMembersInjector.injectModel(ukeyPayPresenter, modelProvider.get());
        UkeyPayPresenterMembersInjector.injectUkOrderStateModel(ukeyPayPresenter, ukOrderStateModelProvider.get());
        return ukeyPayPresenter;
    }

    /**
     * View-only form; no model field is written.
     */
    public static UkeyPayPresenter newInstance(PayContract.PayView payView) {
        return new UkeyPayPresenter(payView);
    }
}

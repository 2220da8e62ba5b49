/*
 * Creates UkeyOrderPresenter objects for the UkeyOrderView. The view is passed to the constructor.
 * Then an ApplyOrderModel and a PaymentStateModel from the signer fill package are written into
 * the presenter's ukApplyModel and ukOrderStateModel fields. Every get() calls each provider once
 * and returns a new presenter.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.UkeyOrderContract;
import cn.com.elromex.ui.my.model.ApplyOrderModel;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UkeyOrderPresenterFactory implements Factory<UkeyOrderPresenter> {
    private Provider<UkeyOrderContract.UkeyOrderView> viewProvider;
    private Provider<ApplyOrderModel> modelProvider;
    /**
     * Supplies the PaymentStateModel that is stored as ukOrderStateModel.
     */
    private Provider<PaymentStateModel> ukOrderStateModelProvider;

    public UkeyOrderPresenterFactory(Provider<UkeyOrderContract.UkeyOrderView> viewProvider, Provider<ApplyOrderModel> modelProvider, Provider<PaymentStateModel> ukOrderStateModelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.ukOrderStateModelProvider = ukOrderStateModelProvider;
    }

    @Override
    public UkeyOrderPresenter get() {
        return newInstance(this.viewProvider, this.modelProvider, this.ukOrderStateModelProvider);
    }

    public static UkeyOrderPresenter newInstance(Provider<UkeyOrderContract.UkeyOrderView> viewProvider, Provider<ApplyOrderModel> modelProvider, Provider<PaymentStateModel> ukOrderStateModelProvider) {
        // Providers are asked in the order view, apply-order model, payment-state model. The
        // constructor has finished before either model is set.
        UkeyOrderPresenter ukeyOrderPresenter = new UkeyOrderPresenter(viewProvider.get());
        UkeyOrderPresenterMembersInjector.injectModel(ukeyOrderPresenter, modelProvider.get());
        UkeyOrderPresenterMembersInjector.injectUkOrderStateModel(ukeyOrderPresenter, ukOrderStateModelProvider.get());
        return ukeyOrderPresenter;
    }

    /**
     * Builds the presenter with the view only; ukApplyModel and ukOrderStateModel are not written
     * here.
     */
    public static UkeyOrderPresenter newInstance(UkeyOrderContract.UkeyOrderView ukeyOrderView) {
        return new UkeyOrderPresenter(ukeyOrderView);
    }
}

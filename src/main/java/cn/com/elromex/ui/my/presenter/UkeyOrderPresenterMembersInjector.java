package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.ApplyOrderModel;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;

public final class UkeyOrderPresenterMembersInjector {
    public static void injectModel(UkeyOrderPresenter ukeyOrderPresenter, ApplyOrderModel applyOrderModel) {
        ukeyOrderPresenter.ukApplyModel = applyOrderModel;
    }

    /**
     * injectUkOrderStateModel assigns the PaymentStateModel to ukOrderStateModel, not to any field
     * named after a signer.
     */
    public static void injectUkOrderStateModel(UkeyOrderPresenter ukeyOrderPresenter, PaymentStateModel paymentStateModel) {
        ukeyOrderPresenter.ukOrderStateModel = paymentStateModel;
    }
}

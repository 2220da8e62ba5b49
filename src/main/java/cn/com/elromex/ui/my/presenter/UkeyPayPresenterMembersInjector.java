/*
 * Static setters that place the order and payment-state models into UkeyPayPresenter fields.
 * UkeyPayPresenterFactory calls injectModel first and then injectUkOrderStateModel, after
 * construction.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.ApplyOrderModel;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;

public final class UkeyPayPresenterMembersInjector {
    /**
     * Stores the ApplyOrderModel in ukApplyModel, replacing any earlier value.
     */
    public static void injectModel(UkeyPayPresenter ukeyPayPresenter, ApplyOrderModel applyOrderModel) {
        ukeyPayPresenter.ukApplyModel = applyOrderModel;
    }

    /**
     * injectUkOrderStateModel assigns the payment-state model to ukOrderStateModel; no signer field
     * is involved.
     */
    public static void injectUkOrderStateModel(UkeyPayPresenter ukeyPayPresenter, PaymentStateModel paymentStateModel) {
        ukeyPayPresenter.ukOrderStateModel = paymentStateModel;
    }
}

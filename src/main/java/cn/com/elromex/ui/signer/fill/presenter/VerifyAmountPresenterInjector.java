/*
 * Assigns VerifyAmountPresenter's verifyAmountModel field directly; it is the only step
 * VerifyAmountPresenterFactory runs after construction.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2;

public final class VerifyAmountPresenterInjector {
    public static void injectVerifyAmountModel(VerifyAmountPresenter instance, PublicTransferModel2 verifyAmountModel) {
        instance.verifyAmountModel = verifyAmountModel;
    }
}

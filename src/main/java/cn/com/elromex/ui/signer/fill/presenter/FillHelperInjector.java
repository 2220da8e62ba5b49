/*
 * Assigns VerifyAmountPresenter2's two model fields by direct writes: amountModel from a
 * ReservedModel and verifyAmountModel from a PublicTransferModel2. These writes need the fields to
 * be visible within this package.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2;
import cn.com.elromex.ui.signer.fill.model.ReservedModel;

public final class FillHelperInjector {
    public static void injectAmountModel(VerifyAmountPresenter2 instance, ReservedModel amountModel) {
        instance.amountModel = amountModel;
    }

    public static void injectVerifyAmountModel(VerifyAmountPresenter2 instance, PublicTransferModel2 verifyAmountModel) {
        instance.verifyAmountModel = verifyAmountModel;
    }
}

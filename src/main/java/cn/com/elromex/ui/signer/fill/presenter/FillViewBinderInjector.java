/*
 * Puts a RegionTransferModel into AccountInfoPresenter's accountInfoModel field, the one step
 * FillViewBinderFactory performs after construction.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.RegionTransferModel;

public final class FillViewBinderInjector {
    public static void injectAccountInfoModel(AccountInfoPresenter instance, RegionTransferModel accountInfoModel) {
        instance.accountInfoModel = accountInfoModel;
    }
}

/*
 * Sets BankListPresenter's bankListModel field directly after construction; a null model is stored
 * as given.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.BankModel;

public final class FillHolderInjector {
    public static void injectBankListModel(BankListPresenter instance, BankModel bankListModel) {
        instance.bankListModel = bankListModel;
    }
}

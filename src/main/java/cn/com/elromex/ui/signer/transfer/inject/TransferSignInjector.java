/*
 * Static setters that write a TransferModel and an AddSignerModel straight into a
 * TransferPresenter's fields after the presenter is constructed. They do no null checks.
 */
package cn.com.elromex.ui.signer.transfer.inject;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.transfer.model.TransferModel;

/**
 * dagger injector 对象
 */
public final class TransferSignInjector {
    public static void injectTransferModel(TransferPresenter instance, TransferModel transferModel) {
        instance.transferModel = transferModel;
    }
    public static void injectAddSignerModel(TransferPresenter instance, AddSignerModel signerModel) {
        instance.addSigneModel = signerModel;
    }

}

/*
 * Assigns a TransferPresenter to the presenter field of an already created TransferSignActivity.
 */
package cn.com.elromex.ui.signer.transfer;

import cn.com.elromex.ui.signer.transfer.inject.TransferPresenter;

public final class TransferActivityInjector {

    public static void setActivityEntry(TransferSignActivity view, TransferPresenter entry) {
        view.presenter = entry;
    }
}

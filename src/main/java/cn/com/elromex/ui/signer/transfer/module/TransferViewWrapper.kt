package cn.com.elromex.ui.signer.transfer.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.transfer.contract.TransferContract

class TransferViewWrapper(view: LoadingView) {
    private var loadingView: LoadingView? = view

    /**
     * Casts on every read, so the held LoadingView must also implement TransferContract.View2.
     */
    val view:TransferContract.View2
        get() {
            return loadingView as TransferContract.View2
        }

}

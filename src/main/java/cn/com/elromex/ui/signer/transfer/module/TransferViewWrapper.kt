package cn.com.elromex.ui.signer.transfer.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.transfer.contract.TransferContract

class TransferViewWrapper(view: LoadingView) {
    private var view1: LoadingView? = view

    /**
     * Casts on every read, so the held LoadingView must also implement TransferContract.View2.
     */
    val view:TransferContract.View2
        get() {
            return view1 as TransferContract.View2
        }

}

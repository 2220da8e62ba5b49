package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.TransferCheckContract

class CompleteViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements TransferCheckContract.TransferCheckView.
     */
    fun getView() =view as TransferCheckContract.TransferCheckView

}

package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.PublicTransferContract

class AccountInfoViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements PublicTransferContract.PublicTransferView.
     */
    fun getView() =view as PublicTransferContract.PublicTransferView

}

package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.TransferContract

class CompanyInfoViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements TransferContract.TransferView.
     */
    fun getView() =view as TransferContract.TransferView

}

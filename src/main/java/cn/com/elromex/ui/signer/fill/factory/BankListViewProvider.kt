package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.BankContract

class BankListViewProvider(private val view:LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements BankContract.BankView.
     */
    fun getView() =view as BankContract.BankView


}

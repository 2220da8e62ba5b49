package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.BankListContract

class BankListViewProvider(private val view:LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements BankListContract.View.
     */
    fun getView() =view as BankListContract.View


}

package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.AccountInfoContract

class AccountInfoViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements AccountInfoContract.View.
     */
    fun getView() =view as AccountInfoContract.View

}

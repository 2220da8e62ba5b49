package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.VerifyAmountContract

class VerifyAmountViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements VerifyAmountContract.View.
     */
    fun getView() =view as VerifyAmountContract.View

}

package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract

/**
 * UKey订单界面
 */
class UKeyOrderViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements UKeyOrderContract.UKeyOrderView.
     */
    fun getView() =view as UKeyOrderContract.UKeyOrderView

}

package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.UKeyPaymentContract

/**
 *uk_key状态
 */
class UkOrderStateViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements UKeyPaymentContract.UKeyPaymentView.
     */
    fun getView() = view as UKeyPaymentContract.UKeyPaymentView

}

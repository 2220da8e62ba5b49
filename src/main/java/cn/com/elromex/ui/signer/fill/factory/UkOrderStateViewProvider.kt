package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.UkOrderStateContract

/**
 *uk_key状态
 */
class UkOrderStateViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements UkOrderStateContract.View.
     */
    fun getView() = view as UkOrderStateContract.View

}

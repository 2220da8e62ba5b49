package cn.com.elromex.ui.seal.view

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.seal.contract.SealContract

/**
 * Supplies the [SealContract.View] of the seal activity.
 */
class SealViewProvider(private val view: LoadingView) {

    /**
     * Throws ClassCastException if the wrapped view does not implement this contract.
     */
    fun getView(): SealContract.View = view as SealContract.View

}

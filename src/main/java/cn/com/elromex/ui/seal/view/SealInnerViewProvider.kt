package cn.com.elromex.ui.seal.view

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.seal.contract.SealInnerContract

/**
 * Supplies the [SealInnerContract.View] of the seal list fragment.
 */
class SealInnerViewProvider(private val view: LoadingView) {

    /**
     * Throws ClassCastException if the wrapped view does not implement this contract.
     */
    fun getView(): SealInnerContract.View = view as SealInnerContract.View

}

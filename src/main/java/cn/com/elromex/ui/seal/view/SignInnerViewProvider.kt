package cn.com.elromex.ui.seal.view

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.seal.contract.SignInnerContract

/**
 * Supplies the [SignInnerContract.View] of the signature list fragment.
 */
class SignInnerViewProvider(private val view: LoadingView) {

    /**
     * Throws ClassCastException if the wrapped view does not implement this contract.
     */
    fun getView(): SignInnerContract.View = view as SignInnerContract.View

}

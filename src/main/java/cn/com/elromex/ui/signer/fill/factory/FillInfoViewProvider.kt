package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.FillInfoContract

class FillInfoViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements FillInfoContract.View.
     */
    fun getView() =view as FillInfoContract.View

}

package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.CompactContract

class FillInfoViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements CompactContract.CompactView.
     */
    fun getView() =view as CompactContract.CompactView

}

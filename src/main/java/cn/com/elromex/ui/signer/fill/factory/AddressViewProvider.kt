package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.AddressContract

class AddressViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements AddressContract.View.
     */
    fun getView() =view as AddressContract.View

}

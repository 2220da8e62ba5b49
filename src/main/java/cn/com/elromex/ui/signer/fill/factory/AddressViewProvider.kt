package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.ProvinceContract

class AddressViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements ProvinceContract.ProvinceView.
     */
    fun getView() =view as ProvinceContract.ProvinceView

}

package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.PackageListContract

class PackageListViewProvider(private val view:LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements PackageListContract.PackageListView.
     */
    fun getView() =view as PackageListContract.PackageListView

}

package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.PackagePayContract

/**
 *套餐状态
 */
class PackageStateViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements PackagePayContract.PackagePayView.
     */
    fun getView() = view as PackagePayContract.PackagePayView

}

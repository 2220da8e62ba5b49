package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.PackagePayContract

/**
 *套餐支付
 */
class PackagePayViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements PackagePayContract.View.
     */
    fun getView() = view as PackagePayContract.View

}

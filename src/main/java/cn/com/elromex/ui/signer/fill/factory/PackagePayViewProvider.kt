package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.PackageOrderContract

/**
 *套餐支付
 */
class PackagePayViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements PackageOrderContract.PackageOrderView.
     */
    fun getView() = view as PackageOrderContract.PackageOrderView

}

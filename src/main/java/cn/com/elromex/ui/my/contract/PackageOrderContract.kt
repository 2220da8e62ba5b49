/*
 * Declares the fragment callbacks for a package order list: one shows a loaded
 * PackageOrderListBean and the other shows an error message.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.PackageOrderListBean
import cn.com.elromex.base.mvp.FragmentMvpView

/**
 * desc: 套餐订单列表契约
 */
interface PackageOrderContract {


    interface PackageOrderView : FragmentMvpView {


        fun showPackageOrders(packageOrders: PackageOrderListBean)

        fun showPackageError(message: String)

    }


}

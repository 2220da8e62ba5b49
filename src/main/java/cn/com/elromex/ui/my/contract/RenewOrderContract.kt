/*
 * Declares the fragment callbacks for a renewal order list: a loaded RenewOrderListBean or an
 * error message.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.RenewOrderListBean
import cn.com.elromex.base.mvp.FragmentMvpView

/**
 * desc: 续费订单契约
 */
interface RenewOrderContract {

    interface RenewOrderView : FragmentMvpView {

        fun showRenewOrders(orderList: RenewOrderListBean)

        fun showRenewError(errorMsg: String)

    }

}

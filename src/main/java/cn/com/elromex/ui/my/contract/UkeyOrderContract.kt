/*
 * Declares the fragment callbacks for an order list: the ApplyOrderListBean page, enterprise or
 * personal order details, WXpayData for payment, and the cancel result.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.ApplyOrderListBean
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.mvp.FragmentMvpView

/**
 * desc: 申请印章证书列表契约
 */
interface UkeyOrderContract {


    interface UkeyOrderView : FragmentMvpView {


        fun showApplyOrders(applyOrders: ApplyOrderListBean)

        fun showEnterpriseUkeyOrder(bean: EnterpriseUkeyOrder)

        fun showPersonUkeyOrder(bean: PersonUkeyOrder)

        /**
         * Errors are split across two callbacks: this one and showOrderError.
         */
        fun showApplyOrdersError(errorMsg: String)

        fun showWechatPayData(bean: WXpayData)

        fun onCancelOrderResult(result: Boolean)

        fun showOrderError(message: String)

    }


}

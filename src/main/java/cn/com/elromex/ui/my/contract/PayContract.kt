/*
 * Declares the callbacks of a payment activity: WXpayData or an error from the pay request, the
 * personal and enterprise order results, and whether cancelling an order succeeded.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * desc: 公用微信支付
 */
interface PayContract {

    interface PayView : ActivityMvpView {

        fun onWXpayError(message: String)

        fun onWXpayResult(result: WXpayData)

        fun onPersonalPayResult(result: PersonUkeyOrder)

        fun onEnterprisePayResult(result: EnterpriseUkeyOrder)

        fun onCancelOrderResult(result: Boolean)

    }

}

/*
 * Declares callbacks for a UKey order view: fees, UKey price, coupons and WeChat pay data arrive
 * non-null, alongside five nullable text channels, one coded error and two Boolean results.
 */
package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.OrderFeeBean
import cn.com.elromex.base.bean.UKeyPriceBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.mvp.ActivityMvpView

interface UKeyOrderContract {

    interface UKeyOrderView : ActivityMvpView {

        fun showError(message : String?)

        fun showWarning(message: String?)

        fun showInfo(message: String?)

        fun showMessage(message: String?)

        fun showErrorCode(errorCode : Int, message: String?)

        fun showNotice(message: String?)

        fun showWxPayData(wxPayData : WXpayData)

        /**
         * Coupons arrive here as a non-null List, whereas PackageOrderView.showCoupons accepts a
         * nullable one.
         */
        fun showCoupons(coupons : List<CouponRecordBean>)

        fun showOrderFee(feeBean: OrderFeeBean)

        fun showUKeyPrice(uKeyPrice: UKeyPriceBean)

        /**
         * Receives the Boolean emitted when the order draft is saved.
         */
        fun onSaveDraftSuccess(result: Boolean)

        /**
         * Takes the same Boolean shape as onSaveDraftSuccess, so implementers tell draft saves and
         * submits apart only by which method is called.
         */
        fun onSubmitOrderSuccess(result: Boolean)
    }
}

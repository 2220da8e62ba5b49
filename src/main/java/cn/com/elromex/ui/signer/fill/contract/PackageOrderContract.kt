/*
 * Declares the callbacks a package-order view implements, covering the order, its pay order,
 * WeChat pay data, package detail, coupons and several text channels.
 */
package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.PackageOrder
import cn.com.elromex.base.bean.PackagePayOrder
import cn.com.elromex.base.bean.SignPackageBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.mvp.ActivityMvpView

interface PackageOrderContract {

    interface PackageOrderView : ActivityMvpView {

        fun showOrder(order : PackageOrder)

        fun showPayOrder(order : PackagePayOrder)

        fun showWxPayData(wxPayData : WXpayData)

        fun showSignPackage(bean: SignPackageBean?)

        fun showMessage(message: String?)

        fun showError(message : String?)

        fun showWarning(message : String?)

        /**
         * Only showErrorCode pairs an Int code with a non-null message; every other text callback
         * in this view takes a nullable String.
         */
        fun showErrorCode(errorCode : Int, message: String)

        fun showNotice(message: String?)

        fun showCoupons(bean : List<CouponRecordBean>?)

    }
}

/*
 * Declares the coupon view's two callbacks: one receives a loaded coupon record, the other an
 * error text.
 */
package cn.com.elromex.ui.coupon.contract

import cn.com.elromex.base.bean.CouponRecorder
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * 优惠券
 */
interface CouponContract {

    interface View : ActivityMvpView {

        fun showCouponRecorder(record: CouponRecorder)

        fun showError(message: String)
    }
}

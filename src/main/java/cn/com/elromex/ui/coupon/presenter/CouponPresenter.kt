/*
 * Asks the injected model for a coupon record and forwards the outcome to the view. A record goes
 * to showCouponRecorder. A failure is turned into a user-facing message and sent to showError. The
 * subscription is bound to the view's activity lifecycle.
 */
package cn.com.elromex.ui.coupon.presenter

import cn.com.elromex.app.PerActivity
import cn.com.elromex.base.bean.CouponReqBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.coupon.contract.CouponContract
import cn.com.elromex.ui.coupon.model.CouponModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 优惠券
 */
@PerActivity
class CouponPresenter @Inject constructor(view: CouponContract.View)
    : BasePresenter<CouponContract.View>(view) {
    /**
     * This is set by field injection after construction, so calling requestCoupon before injection
     * makes the lateinit read throw.
     */
    @Inject
    lateinit var couponModel: CouponModel

    fun requestCoupon(bean: CouponReqBean) {
        couponModel.fetchCoupon(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer { record ->
                    view.showCouponRecorder(record)
                }, Consumer { it ->
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), it))
                })
    }

}

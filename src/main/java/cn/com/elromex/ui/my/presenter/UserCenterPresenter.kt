/*
 * Loads user-centre data for a fragment-hosted view: the points total, enterprise and personal
 * details, usable coupons, and identity switching. Each call subscribes to a model request bound
 * via LifecycleUtils to the view's fragment and forwards the result to a view method. Enterprise
 * and personal details are also cached in UserPrefs. Errors are converted with the fragment's
 * context, and requireContext throws unless the fragment is attached.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.SwitchParam
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.my.contract.UserInfoContract
import cn.com.elromex.ui.my.model.UserInfoModel
import cn.com.elromex.view.MessageToast

class UserCenterPresenter(view: UserInfoContract.UserInfoView) :
    BasePresenter<UserInfoContract.UserInfoView>(view) {
    lateinit var myModel: UserInfoModel

    fun loadIntegral() {
        myModel.getSignatureTotal()
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe({
                view.showIntegral(it)
            },{
                view.showUserInfoError(ErrorMessages.toUserMessage(view.asFragment().requireContext(),it))
            })
    }

    fun loadEnterpriseInfo() {
        myModel.getCompanyDetails()
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe({
                view.showEnterpriseInfo(it)
                // The cache is written only on success, after the view has been updated, here and
                // for personal details below; a failure leaves the previously stored value in
                // place.
                UserPrefs.userEnterprise = it
            },{
                view.showUserInfoError(ErrorMessages.toUserMessage(view.asFragment().requireContext(),it))
            })
    }

    fun loadPersonInfo() {
        myModel.getPersonDetails()
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe({
                view.showPersonInfo(it)
                UserPrefs.userPersonal = it
            },{
                view.showUserInfoError(ErrorMessages.toUserMessage(view.asFragment().requireContext(),it))
            })

    }

    fun loadCouponRecords() {
        myModel.getEnableCouponList(null)
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe({
                view.showCouponList(it)
            },{
                // Coupon failures go to showUserInfoMessage rather than showUserInfoError.
                view.showUserInfoMessage(ErrorMessages.toUserMessage(view.asFragment().requireContext(),it))
            })
    }

    fun switchUserIdentity(bean: SwitchParam) {
        myModel.switchEnterprise(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe({
                view.showUserInfo(it)

            },{
                // Switch failures bypass the view and show a toast; the non-null assertion throws
                // if toUserMessage returns null.
                MessageToast.show(ErrorMessages.toUserMessage(view.asFragment().requireContext(),it)!!)
            })
    }

}

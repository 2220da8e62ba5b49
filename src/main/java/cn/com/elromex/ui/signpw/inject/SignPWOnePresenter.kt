/*
 * Runs the two code steps for the SignPWOne screen: verifyCode asks the model to send a code, and
 * checkCode asks it to check one. Each call composes the model's Observable with a lifecycle
 * binding built from the view's activity. It then forwards the Boolean to the matching view
 * callback. Errors become user-facing text through ErrorMessages and go to a different view method
 * for each step, so the view can show them in different places.
 */
package cn.com.elromex.ui.signpw.inject

import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signpw.contract.SignPWOneContract
import cn.com.elromex.ui.signpw.model.VerifyModel

import javax.inject.Inject

class SignPWOnePresenter constructor(view: SignPWOneContract.View) : BasePresenter<SignPWOneContract.View>(view) {
    /**
     * This is set by injection after construction, so calling either method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var signPWOneModel: VerifyModel

    fun verifyCode(bean: VerifyBean) {
        // The result is tied through LifecycleUtils to view.getActivity().
        signPWOneModel.getSignVerification(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.onVerifyResult(it)
                }, {
                    val errMsg = ErrorMessages.toUserMessage(view.getActivity(), it)
                    // Send failures go to showVerifyError.
                    view.showVerifyError(errMsg)
                })
    }

    fun checkCode(code: CheckCodeBean) {
        signPWOneModel.checkVerifyCode(code)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.onCheckCodeResult(it)
                }, {
                    val errMsg = ErrorMessages.toUserMessage(view.getActivity(), it)
                    // Check failures go to showError.
                    view.showError(errMsg)
                })
    }
}

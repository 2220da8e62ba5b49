/*
 * Drives the new-number screen's three server calls through NewPhoneModel and forwards each
 * result, or a user-facing error text, to the NewPhoneContract view. Each call is tied to the
 * view's activity lifecycle by LifecycleUtils.bindToLifecycle. ErrorMessages.toUserMessage turns
 * any error into text before it reaches the view. newPhoneModel is lateinit, so it must be set
 * before any method runs; otherwise the first access throws UninitializedPropertyAccessException.
 */
package cn.com.elromex.ui.account.presenter

import io.reactivex.functions.Consumer

import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.UpdatePhoneBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.account.contract.NewPhoneContract
import cn.com.elromex.ui.account.model.NewPhoneModel

/**
 * The new phone number's three steps: send its SMS code, check the code, then change the phone.
 */
class PhoneChangePresenter(view: NewPhoneContract.View) : BasePresenter<NewPhoneContract.View>(view) {

    /**
     * Set from outside after construction, and all three methods go through it.
     */
    lateinit var newPhoneModel: NewPhoneModel

    /**
     * Each step reports errors through its own show...Error callback, so the screen can tell which
     * step failed.
     */
    fun verifyNewPhone(bean: VerifyBean) {
        newPhoneModel.sendVerificationCode(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.onVerifySuccess(it)
                }, Consumer {
                    val msg = ErrorMessages.toUserMessage(view.getActivity(), it)
                    view.showVerifyError(msg)
                })
    }

    /**
     * Success and failure go to separate view callbacks, so the view decides whether to move on to
     * updatePhone.
     */
    fun checkVerifyCode(code: CheckCodeBean) {
        newPhoneModel.checkCode(code)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.onCheckCodeSuccess(it)
                }, Consumer {
                    val msg = ErrorMessages.toUserMessage(view.getActivity(), it)
                    view.showCheckCodeError(msg)
                })
    }

    fun updatePhone(bean: UpdatePhoneBean) {
        newPhoneModel.bindNewPhone(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.onBindSuccess(it)
                }, Consumer {
                    val msg = ErrorMessages.toUserMessage(view.getActivity(), it)
                    view.showBindError(msg)
                })
    }
}

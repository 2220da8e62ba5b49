/*
 * Presenter for the phone-change screen. It passes request beans to ChangePhoneModel, ties each
 * chain to the view's activity through LifecycleUtils.bindToLifecycle, and sends either the result
 * or a readable error message to the ChangePhoneContract.View callbacks.
 */
package cn.com.elromex.ui.account.presenter

import io.reactivex.functions.Consumer

import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.account.contract.ChangePhoneContract
import cn.com.elromex.ui.account.model.ChangePhoneModel
import javax.inject.Inject

class ChangePhonePresenter(view:ChangePhoneContract.View):BasePresenter<ChangePhoneContract.View>(view) {

    /**
     * Set by field injection; calling verify or checkCode before that happens throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var changePhoneModel:ChangePhoneModel

    /**
     * No loading dialog is shown here. The chain is bound to view.getActivity().
     */
    fun verify(bean: VerifyBean){
        changePhoneModel.sendVerificationCode(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.onVerifySuccess(it)
                },Consumer {
                    // The throwable is turned into display text, using the activity, before it
                    // reaches the view.
                    val msg = ErrorMessages.toUserMessage(view.getActivity(),it)
                    view.showVerifyError(msg)
                })
    }

    /**
     * A false value from the model still reaches onCheckCodeSuccess; only an emitted error goes to
     * showCheckCodeError.
     */
    fun checkCode(code: CheckCodeBean){
        changePhoneModel.checkCode(code)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.onCheckCodeSuccess(it)
                },Consumer {
                    val msg = ErrorMessages.toUserMessage(view.getActivity(),it)
                    view.showCheckCodeError(msg)
                })
    }
}

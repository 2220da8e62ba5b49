/*
 * Presenter for logging off. It calls LogoutModel to send a code, check it and log off, ties each
 * chain to the activity's lifecycle, and reports results through LogoutContract.View. The loading
 * dialog is shown and hidden in different calls. checkCode shows it but hides it only on error.
 * logoff hides it on either outcome but never shows it. After a successful check the dialog stays
 * visible until something else, such as a later logoff, hides it.
 */
package cn.com.elromex.ui.account.presenter

import io.reactivex.functions.Consumer

import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.account.contract.LogoutContract
import cn.com.elromex.ui.account.model.LogoutModel
import javax.inject.Inject

class LogoutPresenter(view:LogoutContract.View):BasePresenter<LogoutContract.View>(view) {

    @Inject
    lateinit var logoutModel:LogoutModel

    /**
     * No loading dialog is shown or hidden while the code is sent.
     */
    fun verify(bean: VerifyBean){
        logoutModel.sendVerificationCode(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.onVerifySuccess(it)
                },Consumer {
                    val msg = ErrorMessages.toUserMessage(view.getActivity(),it)
                    view.showVerifyError(msg)
                })
    }

    fun checkCode(code: CheckCodeBean){
        view.showLoaddingDilog()
        logoutModel.checkCode(code)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.onCheckCodeSuccess(it)
                },Consumer {
                    view.hideLoaddingDilog()
                    val msg = ErrorMessages.toUserMessage(view.getActivity(),it)
                    view.showCheckCodeError(msg)
                })
    }

    /**
     * Hides the dialog on both outcomes without ever showing one, so it relies on an earlier show,
     * such as the one in checkCode.
     */
    fun logoff(){
        logoutModel.logoff()
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.hideLoaddingDilog()
                    view.onLogoffSuccess(it)
                },Consumer {
                    view.hideLoaddingDilog()
                    val msg = ErrorMessages.toUserMessage(view.getActivity(),it)
                    view.showLogoffError(msg)
                })
    }
}

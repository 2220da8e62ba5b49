package cn.com.elromex.ui.account.presenter

import a.a.d.e_2
import a.a.p

import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.account.contract.ChangePhoneContract
import cn.com.elromex.ui.account.model.ChangePhoneModel
import javax.inject.Inject

class ChangePhonePresenter(view:ChangePhoneContract.View):BasePresenter<ChangePhoneContract.View>(view) {

    @Inject
    lateinit var changePhoneModel:ChangePhoneModel

    /**
     * No loading dialog is shown here. The chain is bound to view.activity, and the cast's types
     * must match the model's Boolean result.
     */
    fun verify(bean: VerifyBean){
        changePhoneModel.verifySign(bean)
                .a(LifecycleUtils.bindToLifecycle(view.activity) as p<Boolean, Boolean>)
                .a(e_2 {
                    view.onVerifySuccess(it)
                },e_2 {
                    // The Throwable never reaches the view; it is turned into text first.
                    val msg = ErrorMessages.toUserMessage(view.activity,it)
                    view.showVerifyError(msg)
                })
    }

    fun checkCode(code: CheckCodeBean){
        changePhoneModel.checkCode(code)
                .a(LifecycleUtils.bindToLifecycle(view.activity) as p<Boolean, Boolean>)
                .a(e_2 {
                    view.onCheckCodeSuccess(it)
                },e_2 {
                    val msg = ErrorMessages.toUserMessage(view.activity,it)
                    view.showCheckCodeError(msg)
                })
    }
}

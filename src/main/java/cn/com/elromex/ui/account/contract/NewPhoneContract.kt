package cn.com.elromex.ui.account.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface NewPhoneContract {

    /**
     * One success and one error callback for each NewPhoneModel call: sendVerificationCode,
     * checkCode, bindNewPhone.
     */
    interface View : ActivityMvpView {
        fun onVerifySuccess(result: Boolean)
        fun showVerifyError(msg:String)
        fun onCheckCodeSuccess(result: Boolean)
        fun showCheckCodeError(msg:String)
        fun onBindSuccess(result: Boolean)
        fun showBindError(msg:String)
    }
}

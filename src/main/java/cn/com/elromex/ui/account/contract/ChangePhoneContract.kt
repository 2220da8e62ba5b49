/*
 * View callbacks for changing a phone number, in success and error pairs for sending a
 * verification code and checking it.
 */
package cn.com.elromex.ui.account.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface ChangePhoneContract {

    interface View : ActivityMvpView {
        fun onVerifySuccess(result: Boolean)
        fun showVerifyError(msg:String)
        fun onCheckCodeSuccess(result: Boolean)
        fun showCheckCodeError(msg:String)
    }
}

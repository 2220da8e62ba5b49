/*
 * View callbacks for logging off, in success and error pairs for three steps: sending a code,
 * checking it, and logging off.
 */
package cn.com.elromex.ui.account.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface LogoutContract {

    interface View : ActivityMvpView {
        fun onVerifySuccess(result: Boolean)
        fun showVerifyError(msg:String)
        fun onCheckCodeSuccess(result: Boolean)
        fun showCheckCodeError(msg:String)
        fun onLogoffSuccess(result: Boolean)
        fun showLogoffError(msg:String)
    }
}

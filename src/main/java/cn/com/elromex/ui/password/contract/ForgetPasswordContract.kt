package cn.com.elromex.ui.password.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface ForgetPasswordContract {
    /**
     * The code error message may be null, but the register error message may not.
     */
    interface View : ActivityMvpView {
        fun onCodeChecked(success: Boolean)
        fun showCodeError(msg: String?)

        fun onRegisterVerified(success: Boolean)
        fun showRegisterError(msg: String)
    }
}

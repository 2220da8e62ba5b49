package cn.com.elromex.ui.password.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface ForgetPasswordContract {
    /**
     * Both error callbacks get text already made readable for the user.
     */
    interface View2 : ActivityMvpView {
        fun onCodeChecked(success: Boolean)
        fun showCodeError(msg: String)

        fun onVerifyResult(success: Boolean)
        fun showVerifyError(msg: String)
    }
}

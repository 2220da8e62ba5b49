/*
 * Declares the view callbacks SignPWOnePresenter drives: boolean results for sending and checking
 * a code, plus two error-message channels.
 */
package cn.com.elromex.ui.signpw.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface SignPWOneContract {
    interface View : ActivityMvpView {
        fun onVerifyResult(result: Boolean)

        fun onCheckCodeResult(result: Boolean)

        fun showVerifyError(errMsg: String)

        fun showError(errMsg: String)
    }
}

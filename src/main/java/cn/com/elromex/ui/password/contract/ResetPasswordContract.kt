/*
 * Callbacks ResetPasswordPresenter invokes on its view: a Boolean result, or a non-null error
 * message.
 */
package cn.com.elromex.ui.password.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface ResetPasswordContract {
    interface View2 : ActivityMvpView {
        fun onResetSuccess(success: Boolean)
        fun showResetError(msg: String)
    }
}

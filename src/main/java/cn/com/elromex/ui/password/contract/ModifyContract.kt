/*
 * Callbacks ModifyPasswordPresenter invokes on its view: a Boolean result, or a nullable error
 * message.
 */
package cn.com.elromex.ui.password.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface ModifyPasswordContract {
    interface View2 : ActivityMvpView {
        fun onModifySuccess(success: Boolean)
        fun showModifyError(msg: String?)
    }
}

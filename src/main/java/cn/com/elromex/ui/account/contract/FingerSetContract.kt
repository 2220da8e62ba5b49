/*
 * View callbacks for binding a device: a String result on success, a message on failure.
 */
package cn.com.elromex.ui.account.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface FingerSetContract {

    interface View : ActivityMvpView {
        fun onBindSuccess(result: String)
        fun showError(msg:String)
    }
}

/*
 * Declares the view callback that receives the boolean result of setting a password.
 */
package cn.com.elromex.ui.signpw.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface SignPWContract {
    interface View : ActivityMvpView {
        fun onSetPasswordResult(result: Boolean)
    }
}

/*
 * Callbacks that report the outcome of an auth request as a success or failure message.
 */
package cn.com.elromex.ui.activation.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface AuthContract {
    interface AuthView : ActivityMvpView {

        fun onSuccess(message: String)

        fun onFailure(message: String)
    }
}

/*
 * Callbacks the activation presenter uses to send back auth details, messages, a successful face
 * check and errors with their codes.
 */
package cn.com.elromex.ui.activation.contract

import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.UkeyAuthBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface ActivationContract {
    interface ActivationView : ActivityMvpView {

        fun showAuthInfo(authBean: UkeyAuthBean)

        fun showMessage(message: String)

        fun onAliveSuccess(aliveBean: Alive2Bean)

        fun onError(errorCode: Int, errorMsg: String)
    }
}

/*
 * Callbacks a screen receives after submitting a rejection: the success result or a failure
 * message.
 */
package cn.com.elromex.ui.signer.reject.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface RejectSignContract {
    interface RejectSignView : ActivityMvpView {
        fun onSubmitSuccess(result:String)

        fun onSubmitFailure(msg:String)
    }
}

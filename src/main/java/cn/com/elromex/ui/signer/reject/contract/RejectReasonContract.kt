/*
 * Callbacks a screen receives with the fetched reject reason or a failure message.
 */
package cn.com.elromex.ui.signer.reject.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface RejectReasonContract {
    interface RejectReasonView : ActivityMvpView {
        fun showReason(result:String)

        fun showReasonFailure(msg:String)
    }
}

/*
 * Callbacks through which the reason screen receives a fetched revocation reason or an error
 * message.
 */
package cn.com.elromex.ui.signer.revoke.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface RevokeReasonContract {
    interface RevokeReasonView : ActivityMvpView {
        fun onReasonLoaded(result: String)
        fun onReasonError(errorMsg: String)
    }
}

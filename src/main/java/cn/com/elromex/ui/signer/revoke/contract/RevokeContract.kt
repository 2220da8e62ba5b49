/*
 * Callbacks through which the revoke screen learns whether a submission succeeded or failed.
 */
package cn.com.elromex.ui.signer.revoke.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface RevokeContract {
    interface RevokeView : ActivityMvpView {
        fun onRevokeSuccess(result: String)
        fun onRevokeError(errorMsg: String)
    }
}

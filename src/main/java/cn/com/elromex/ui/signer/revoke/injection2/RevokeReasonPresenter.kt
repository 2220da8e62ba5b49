/*
 * Fetches the revocation reason for an id through the model's stream, bound to the view's activity
 * lifecycle. Success or failure both hide the loading dialog, then pass the view the loaded value
 * or a readable error message.
 */
package cn.com.elromex.ui.signer.revoke.injection2

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.revoke.contract.RevokeReasonContract
import cn.com.elromex.ui.signer.revoke.model.RevokeReasonModel

class RevokeReasonPresenter(view: RevokeReasonContract.RevokeReasonView) :
    BasePresenter<RevokeReasonContract.RevokeReasonView>(view) {

    /**
     * Has to be set before loadRevokeReason is called, or access throws.
     */
    lateinit var revokeReasonModel: RevokeReasonModel

    fun loadRevokeReason(id: String) {
        view.showLoaddingDilog()
        revokeReasonModel.fetchReason(id)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({
                view.hideLoaddingDilog()
                view.onReasonLoaded(it)
            }, {
                view.hideLoaddingDilog()
                view.onReasonError(ErrorMessages.toUserMessage(view.getActivity(), it))
            })
    }
}

/*
 * Sends a ReasonBean through the model's submitRevocation stream, bound to the view's activity
 * lifecycle. It hides the loading dialog it showed first, then passes the view either the result
 * or a readable error message.
 */
package cn.com.elromex.ui.signer.revoke.injection2

import cn.com.elromex.base.bean.ReasonBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.revoke.contract.RevokeContract
import cn.com.elromex.ui.signer.revoke.model.RevokeModel

class RevokePresenter(view: RevokeContract.RevokeView) :
    BasePresenter<RevokeContract.RevokeView>(view) {

    /**
     * Must be assigned before submitRevoke runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var revokeModel: RevokeModel

    fun submitRevoke(bean: ReasonBean) {
        view.showLoaddingDilog()
        revokeModel.submitRevocation(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({
                view.hideLoaddingDilog()
                view.onRevokeSuccess(it)
            }, {
                view.hideLoaddingDilog()
                view.onRevokeError(ErrorMessages.toUserMessage(view.getActivity(), it))
            })
    }
}

/*
 * Loads a refusal reason and hands it to the view. loadReason shows the loading dialog, then
 * subscribes to the injected repository bound to the activity lifecycle. Both outcomes hide the
 * dialog before calling showReason, or showReasonFailure with a user-facing message from
 * ErrorMessages. rejectReasonModel is lateinit, so it must be injected before loadReason runs, or
 * the call throws.
 */
package cn.com.elromex.ui.signer.reject.presenter

import javax.inject.Inject

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.reject.contract.RejectReasonContract
import cn.com.elromex.ui.signer.reject.model.RejectReasonRepository

class RejectReasonPresenter(view: RejectReasonContract.RejectReasonView) :
        BasePresenter<RejectReasonContract.RejectReasonView>(view) {

    @Inject
    lateinit var rejectReasonModel: RejectReasonRepository

    fun loadReason(id: String) {
        view.showLoaddingDilog()
        rejectReasonModel.fetchRefuseReason(id)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.showReason(it)
                }) {
                    view.hideLoaddingDilog()
                    view.showReasonFailure(ErrorMessages.toUserMessage(view.getActivity(), it))
                }
    }
}

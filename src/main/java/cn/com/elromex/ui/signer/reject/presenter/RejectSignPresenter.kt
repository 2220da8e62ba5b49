/*
 * Submits a rejection and reports the outcome to the view. submitReject shows the loading dialog,
 * then subscribes to the injected repository bound to the activity lifecycle. Both outcomes hide
 * the dialog before calling onSubmitSuccess, or onSubmitFailure with a message built by
 * ErrorMessages. rejectModel is lateinit and must be injected before submitReject is called.
 */
package cn.com.elromex.ui.signer.reject.presenter

import javax.inject.Inject

import cn.com.elromex.base.bean.RejectReasonBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.reject.contract.RejectSignContract
import cn.com.elromex.ui.signer.reject.model.RejectSignRepository

class RejectSignPresenter(view: RejectSignContract.RejectSignView) :
        BasePresenter<RejectSignContract.RejectSignView>(view) {
    @Inject
    lateinit var rejectModel: RejectSignRepository

    fun submitReject(bean: RejectReasonBean) {
        view.showLoaddingDilog()
        rejectModel.refuseCompact(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.onSubmitSuccess(it)
                }) {
                    view.hideLoaddingDilog()
                    view.onSubmitFailure(ErrorMessages.toUserMessage(view.getActivity(), it))
                }
    }
}

/*
 * Loads invite records and the invite summary through invitedModel and passes each result or error
 * to the contract view. Both requests are bound to the view's activity lifecycle. ErrorMessages
 * turns each error into a user-facing string before the matching error callback receives it.
 */
package cn.com.elromex.ui.invite.presenter

import cn.com.elromex.base.bean.PageBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.invite.contract.InvitedRecordContract
import cn.com.elromex.ui.invite.model.InvitedRecordModel

class InvitedRecordPresenter constructor(view: InvitedRecordContract.View) : BasePresenter<InvitedRecordContract.View>(view) {
    /**
     * Must be assigned before loadRecords or loadSummary runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var invitedModel: InvitedRecordModel


    /**
     * Any failure, including an error raised by dataTransformer, reaches showRecordsError rather
     * than showRecords.
     */
    fun loadRecords(bean: PageBean) {
        invitedModel.getRecords(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe( { records -> view.showRecords(records) }, { e -> view.showRecordsError(ErrorMessages.toUserMessage(view.getActivity(), e)) })
    }

    fun loadSummary() {
        invitedModel.getSummary()
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe ( { summary -> view.showSummary(summary) }, { e -> view.showSummaryError(ErrorMessages.toUserMessage(view.getActivity(), e)) })
    }
}

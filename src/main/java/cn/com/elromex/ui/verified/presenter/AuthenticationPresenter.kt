/*
 * Loads the manual real-name audit result and submits a public-transfer request through
 * AuditRepository, with both streams bound to the view's activity. Both calls drop
 * NullPointerException failures without telling the user, and other failures become text from
 * ErrorMessages.
 */
package cn.com.elromex.ui.verified.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.verified.contract.AuditContract
import cn.com.elromex.ui.verified.repository.AuditRepository

class AuthenticationPresenter(view: AuditContract.AuditView) : BasePresenter<AuditContract.AuditView>(view) {

    /**
     * Both methods read this field, so assign it first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authenticationModel: AuditRepository

    fun loadRealNameAudit() {
        authenticationModel.getManualResult()
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.onAuditResult(it)
                }, { throwable ->
                    // a NullPointerException is not shown to the user
                    if (throwable is NullPointerException) {
                        return@subscribe
                    }
                    // Load failures go to showError, while submit failures below go to
                    // showMessage.
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                })
    }

    fun submitAuthentication() {
        view.showLoaddingDilog()
        authenticationModel.getPublicTransfer()
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.onPublicTransferResult(it)
                }, { throwable ->
                    view.hideLoaddingDilog()
                    // a NullPointerException is not shown to the user
                    if (throwable is NullPointerException) {
                        return@subscribe
                    }
                    view.showMessage(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                })
    }
}

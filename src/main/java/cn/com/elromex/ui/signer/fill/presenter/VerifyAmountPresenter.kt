/*
 * Resubmits a public transfer and saves a transfer result for checking, reporting to the
 * PublicTransferCheckView. Unlike the other presenters, it binds its streams to the fragment
 * returned by view.asFragment() and builds error messages from that fragment's context. Both
 * methods open the loading dialog first and close it on each path. verifyAmountModel is lateinit
 * and must be set before either call.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.fill.contract.PublicTransferCheckContract.PublicTransferCheckView
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2

class VerifyAmountPresenter(view: PublicTransferCheckView) :
        BasePresenter<PublicTransferCheckView>(view) {
    lateinit var verifyAmountModel: PublicTransferModel2

    fun loadPublicTransfer() {
        view.showLoaddingDilog()
        // submitPubTranAgain takes no arguments, and its result goes to onResubmitTransferResult.
        verifyAmountModel.submitPubTranAgain()
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.onResubmitTransferResult(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached to a context when the error arrives.
                            view.showError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                        }
                )
    }

    /**
     * bean is passed unchanged to saveTransfer; failures go to showWarning, not to showError as in
     * loadPublicTransfer.
     */
    fun submitVerification(bean: PublicTransferResult) {
        view.showLoaddingDilog()
        verifyAmountModel.saveTransfer(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.showCheckedTransfer(it)
                }, {
                    view.hideLoaddingDilog()
                    view.showWarning(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

}

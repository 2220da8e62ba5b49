/*
 * Presenter that resubmits a public transfer through PublicTransferModel2.submitPubTranAgain,
 * which takes no arguments. It opens a loading dialog and binds the stream to the view's fragment.
 * It then reports through onResubmitTransferResult or showError, hiding the dialog in both cases.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.fill.contract.TransferCheckContract
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2
import cn.com.elromex.ui.signer.fill.model.ReservedModel
import javax.inject.Inject

class VerifyAmountPresenter2(view: TransferCheckContract.TransferCheckView) : BasePresenter<TransferCheckContract.TransferCheckView>(view) {

    @Inject
    lateinit var amountModel: ReservedModel

    /**
     * Injected after construction. It is lateinit, so verifyAmount throws
     * UninitializedPropertyAccessException if called before injection.
     */
    @Inject
    lateinit var verifyAmountModel: PublicTransferModel2

    fun verifyAmount() {
        view.showLoaddingDilog()
        verifyAmountModel
            .submitPubTranAgain()
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({ bean ->
                    view.hideLoaddingDilog()
                    view.onResubmitTransferResult(bean)
                }, { throwable ->
                    view.hideLoaddingDilog()
                    // The fragment's context is used to build the message text.
                    view.showError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), throwable))
                })
    }

}

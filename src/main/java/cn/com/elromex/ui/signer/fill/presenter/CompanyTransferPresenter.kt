/*
 * Presenter for company transfers that calls PublicTransferModel through two methods.
 * submitTransfer sends a PublicTransfer to checkCreditCode and reports through
 * onCheckCreditCodeResult. submitTransferResult sends a PublicTransferResult to saveTransfer and
 * reports through onSaveTransferResult. Both compose the stream with
 * LifecycleUtils.bindToLifecycle using the view's fragment. Both build error text from that
 * fragment's context.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.bean.PublicTransfer
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.fill.contract.TransferContract
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel
import javax.inject.Inject

class CompanyTransferPresenter(view: TransferContract.TransferView) : BasePresenter<TransferContract.TransferView>(view) {

    /**
     * Injected after construction. Because it is lateinit, either submit method throws
     * UninitializedPropertyAccessException if called before injection.
     */
    @Inject
    lateinit var companyModel: PublicTransferModel

    fun submitTransfer(bean: PublicTransfer) {
        // The dialog opens before the request starts. Both callbacks hide it first, so it closes
        // whether the check succeeds or fails.
        view.showLoaddingDilog()
        companyModel
            .checkCreditCode(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({transfer ->
                        view.hideLoaddingDilog()
                        view.onCheckCreditCodeResult(transfer)
                }, {throwable->
                    view.hideLoaddingDilog()
                    // A failed check goes to showError, while a failed save goes to showWarning.
                    view.showError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), throwable))
                })

    }
    /**
     * A saved result goes to onSaveTransferResult, and failures go to showWarning rather than
     * showError.
     */
    fun submitTransferResult(bean:PublicTransferResult){
        companyModel.saveTransfer(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({transfer ->
                    view.hideLoaddingDilog()
                    view.onSaveTransferResult(transfer)
                }, {throwable->
                    view.hideLoaddingDilog()
                    view.showWarning(ErrorMessages.toUserMessage(view.asFragment().requireContext(), throwable))
                })

    }
}

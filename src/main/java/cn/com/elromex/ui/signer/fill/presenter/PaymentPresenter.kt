/*
 * Runs two status lookups for a payment view: each asks a model for a stream of state, ties the
 * subscription to the view's activity lifecycle, and passes either the state or a user-readable
 * error message back to the view.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.fill.contract.PackagePayContract.PackagePayView
import cn.com.elromex.ui.signer.fill.model.PackagePayStateModel
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel

class PaymentPresenter(view: PackagePayView) : BasePresenter<PackagePayView>(view) {

    /**
     * Both models are lateinit and must be assigned before either query runs, or reading the
     * property throws.
     */
    lateinit var ukOrderStateModel: PaymentStateModel
    lateinit var packageStateModel: PackagePayStateModel

    /**
     * Unlike the package query, this one shows no loading dialog and stays bound until the
     * activity is destroyed.
     */
    fun queryPaymentState(paymentNo: String) {
        ukOrderStateModel.getPaymentState(paymentNo)
                .compose(LifecycleUtils.bindUntilDestroy(view.getActivity()))
                .subscribe({ state -> view.showPaymentState(state) }, { e ->
                    view.onPaymentStateError(ErrorMessages.toUserMessage(view.getActivity(), e))
                })

    }

    /**
     * 配额包支付
     */
    fun queryPackageState(orderNo: String) {
        // The dialog opened here is closed in both the success and the error callback.
        view.showLoaddingDilog()
        packageStateModel.getPackagePayState(orderNo)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({ state ->
                    view.hideLoaddingDilog()
                    view.showPayState(state)
                }, { e ->
                    view.hideLoaddingDilog()
                    // The view gets 0 only when the failure is an ApiException, and -1 for
                    // every other error, always alongside the user message.
                    var errorCode = -1
                    if (e is com.ljt.common.rx.ApiException) {
                        errorCode = 0
                    }
                    view.showErrorCode(errorCode, ErrorMessages.toUserMessage(view.getActivity(), e))
                })
    }

}

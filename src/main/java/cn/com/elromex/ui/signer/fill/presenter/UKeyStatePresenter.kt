/*
 * Queries payment state and UKey order state and forwards the result to the UKeyPaymentView.
 * loadPaymentState binds its stream with bindUntilDestroy and shows no dialog. The two order
 * loaders use bindToLifecycle, wrap the call in the loading dialog and report failure with a
 * numeric code. That code is 0 when the throwable is an ApiException and -1 for anything else, so
 * the view can tell the two kinds apart. ukOrderStateModel is lateinit and must be assigned before
 * any call.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.fill.contract.UKeyPaymentContract.UKeyPaymentView
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel
import com.ljt.common.rx.ApiException

class UKeyStatePresenter(view: UKeyPaymentView) : BasePresenter<UKeyPaymentView>(view) {

    lateinit var ukOrderStateModel: PaymentStateModel

    fun loadPaymentState(paymentNo: String) {
        // Uses bindUntilDestroy where the other loaders use bindToLifecycle; failures go to the
        // separate onPaymentStateError callback.
        ukOrderStateModel.getPaymentState(paymentNo)
                .compose(LifecycleUtils.bindUntilDestroy(view.getActivity()))
                .subscribe(
                        {
                            view.showPaymentState(it)
                        },
                        {
                            view.onPaymentStateError(
                                    ErrorMessages.toUserMessage(view.getActivity(), it)
                            )
                        }
                )
    }


    fun loadPersonUkeyOrder(orderNo: String) {
        view.showLoaddingDilog()
        ukOrderStateModel.getPersonPayState(orderNo)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.showPersonOrder(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            // Example: an ApiException gives showErrorCode(0, message), while an
                            // IOException gives showErrorCode(-1, message).
                            view.showErrorCode(
                                    if (it is ApiException) 0 else -1,
                                    ErrorMessages.toUserMessage(view.getActivity(), it)
                            )
                        }
                )
    }


    fun loadEnterpriseUkeyOrder(orderNo: String) {
        view.showLoaddingDilog()
        ukOrderStateModel.getEnterprisePayState(orderNo)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.showEnterpriseOrder(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            // Applies the same 0 or -1 rule, but enterprise failures go to
                            // showPayError instead of showErrorCode.
                            view.showPayError(
                                    if (it is ApiException) 0 else -1,
                                    ErrorMessages.toUserMessage(view.getActivity(), it)
                            )
                        }
                )
    }
}

/*
 * Checks a Ukey order's activation status. checkState shows the loading dialog, subscribes to
 * UkeyStateModel.getActivationStatus bound to the activity lifecycle, and passes either the status
 * String or a user-facing error message to the view. ukeyStateModel is lateinit and must be set
 * before checkState is called.
 */
package cn.com.elromex.ui.activation.presenter

import io.reactivex.functions.Consumer
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.activation.contract.AuthContract
import cn.com.elromex.ui.activation.model.UkeyStateModel

class UkeyStatePresenter(view: AuthContract.AuthView) : BasePresenter<AuthContract.AuthView>(view) {

    lateinit var ukeyStateModel: UkeyStateModel

    /**
     * Calls getActivationStatus; the dialog is hidden on both success and failure before the
     * view is notified.
     */
    fun checkState(userKeyOrderNo: String){
        view.showLoaddingDilog()
        ukeyStateModel.getActivationStatus(userKeyOrderNo).compose(LifecycleUtils.bindToLifecycle(view.getActivity())).subscribe(Consumer<String> {
            view.hideLoaddingDilog()
            view.onSuccess(it)
        }, Consumer<Throwable> {
            view.hideLoaddingDilog()
            // The view receives text from ErrorMessages.toUserMessage, not the raw Throwable.
            view.onFailure(ErrorMessages.toUserMessage(view.getActivity(), it))
        })
    }
}

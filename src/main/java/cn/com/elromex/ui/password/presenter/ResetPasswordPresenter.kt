/*
 * Sends a password reset through ResetPasswordModel and reports the outcome to the view. The
 * Boolean result goes to onResetSuccess. On an error, ErrorMessages turns the throwable into
 * user-facing text, which is shown as a toast and then passed to showResetError.
 */
package cn.com.elromex.ui.password.presenter

import cn.com.elromex.base.bean.ResetBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.password.contract.ResetPasswordContract
import cn.com.elromex.ui.password.model.ResetPasswordModel
import cn.com.elromex.view.MessageToast
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ResetPasswordPresenter(view: ResetPasswordContract.View2) : BasePresenter<ResetPasswordContract.View2>(view) {

    /**
     * This must be injected before resetPassword runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var resetPasswordModel: ResetPasswordModel

    fun resetPassword(reset: ResetBean) {
        // Bound to view.getActivity(), so the subscription follows that activity's lifecycle.
        resetPasswordModel.resetPassword(reset)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer { result ->
                    view.onResetSuccess(result)
                }, Consumer { throwable ->
                    val message = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                    // The !! smart-casts the val message to non-null, which lets the next line
                    // pass it to showResetError, since that method needs a non-null String.
                    MessageToast.show(message!!)
                    view.showResetError(message)
                })
    }
}

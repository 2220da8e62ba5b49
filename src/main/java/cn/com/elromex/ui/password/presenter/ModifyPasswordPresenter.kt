/*
 * Sends a password change through ModifyPasswordModel and reports the outcome to the view. The
 * Boolean result goes to onModifySuccess. On an error, ErrorMessages turns the throwable into
 * user-facing text, which is shown as a toast and then passed to showModifyError.
 */
package cn.com.elromex.ui.password.presenter

import cn.com.elromex.base.bean.ModifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.password.contract.ModifyPasswordContract
import cn.com.elromex.ui.password.model.ModifyPasswordModel
import cn.com.elromex.view.MessageToast
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ModifyPasswordPresenter(view: ModifyPasswordContract.View2) : BasePresenter<ModifyPasswordContract.View2>(view) {

    /**
     * This must be injected before modifyPassword runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var modifyModel: ModifyPasswordModel

    fun modifyPassword(bean: ModifyBean) {
        // Bound to view.getActivity(), so the subscription follows that activity's lifecycle.
        modifyModel.modifyPassword(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer { result ->
                    view.onModifySuccess(result)
                }, Consumer { throwable ->
                    val message = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                    MessageToast.show(message)
                    // showModifyError takes a String?, so the message is passed on without a null
                    // check.
                    view.showModifyError(message)
                })
    }
}

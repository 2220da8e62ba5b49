package cn.com.elromex.ui.activation.presenter

import a.a.d.e_2
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.activation.contract.UkeyStateContract
import cn.com.elromex.ui.activation.model.UkeyStateModel

class UkeyStatePresenter(view: UkeyStateContract.View) : BasePresenter<UkeyStateContract.View>(view) {

    /**
     * Must be assigned before checkState runs, or the lateinit access throws.
     */
    lateinit var ukeyStateModel: UkeyStateModel

    /**
     * Calls activateUkey; the dialog is hidden on both success and failure before the view is
     * notified.
     */
    fun checkState(userKeyOrderNo: String){
        view.showLoaddingDilog()
        ukeyStateModel.activateUkey(userKeyOrderNo).a(LifecycleUtils.bindToLifecycle(view.activity)).a(e_2<String> {
            view.hideLoaddingDilog()
            view.onSuccess(it)
        }, e_2<Throwable> {
            view.hideLoaddingDilog()
            view.onFailure(ErrorMessages.toUserMessage(view.activity, it))
        })
    }
}

/*
 * Presenter for binding a device. It shows a loading dialog, calls FingerSetModel.bindDevice with
 * the chain tied to the activity's lifecycle, and hides the dialog in both the success and the
 * error branch. It then passes the String result, or a readable error message, to
 * FingerSetContract.View.
 */
package cn.com.elromex.ui.account.presenter

import io.reactivex.functions.Consumer

import cn.com.elromex.base.bean.DeviceBindBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.account.contract.FingerSetContract
import cn.com.elromex.ui.account.model.FingerSetModel
import javax.inject.Inject

class FingerSetPresenter(view:FingerSetContract.View):BasePresenter<FingerSetContract.View>(view) {

    /**
     * Must be set by injection before bindDevice runs, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fingerSetModel:FingerSetModel

    fun bindDevice(bean: DeviceBindBean){
        view.showLoaddingDilog()
        fingerSetModel.bindDevice(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.hideLoaddingDilog()
                    view.onBindSuccess(it)
                },Consumer {
                    view.hideLoaddingDilog()
                    val msg = ErrorMessages.toUserMessage(view.getActivity(),it)
                    view.showError(msg)
                })
    }
}

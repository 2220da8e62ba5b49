/*
 * Connects the activation view to UkeyAuthModel. Each method binds the model's observable to the
 * view's activity lifecycle, hands the result bean to the view, and turns any Throwable into
 * display text with ErrorMessages.toUserMessage. ukeyActivationModel is lateinit, so it must be
 * assigned before either method runs; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package cn.com.elromex.ui.activation.presenter

import io.reactivex.functions.Consumer
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.bean.UkeyAuthBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.activation.contract.ActivationContract
import cn.com.elromex.ui.activation.model.UkeyAuthModel

class UkeyActivationPresenter(view: ActivationContract.ActivationView) : BasePresenter<ActivationContract.ActivationView>(view) {

    lateinit var ukeyActivationModel: UkeyAuthModel

    /**
     * 获取Ukey激活信息
     */
    fun activateUkey(userType: String,orderNo:String){
        // No loading dialog is shown here, unlike signAlive2, and failures go to showMessage
        // rather than onError.
        ukeyActivationModel.loadUkeyAuth(userType,orderNo).compose(LifecycleUtils.bindToLifecycle(view.getActivity())).subscribe(Consumer<UkeyAuthBean> { view.showAuthInfo(it) }, Consumer<Throwable> { view.showMessage(ErrorMessages.toUserMessage(view.getActivity(), it)) })
    }

    fun signAlive2(bean: SignRequestBean){
        // The dialog is hidden in both callbacks before the view is notified. The error path
        // always reports code -1.
        view.showLoaddingDilog()
        ukeyActivationModel.loadAlive2Sign(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity())).subscribe(Consumer<Alive2Bean> {
            view.hideLoaddingDilog()
            view.onAliveSuccess(it)
        }, Consumer<Throwable> {
            view.hideLoaddingDilog()
            view.onError(-1,ErrorMessages.toUserMessage(view.getActivity(), it))
        })
    }


}

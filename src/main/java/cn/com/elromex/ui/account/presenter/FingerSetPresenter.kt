package cn.com.elromex.ui.account.presenter

import a.a.d.e_2
import a.a.p

import cn.com.elromex.base.bean.DeviceBindBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.account.contract.FingerSetContract
import cn.com.elromex.ui.account.model.FingerSetModel
import javax.inject.Inject

class FingerSetPresenter(view:FingerSetContract.View):BasePresenter<FingerSetContract.View>(view) {

    @Inject
    lateinit var fingerSetModel:FingerSetModel

    /**
     * The dialog shown first is hidden in both callbacks before the result or error is reported,
     * so no path leaves it up.
     */
    fun bindDevice(bean: DeviceBindBean){
        view.showLoaddingDilog()
        fingerSetModel.bindDevice(bean)
                .a(LifecycleUtils.bindToLifecycle(view.activity) as p<String, String>)
                .a(e_2 {
                    view.hideLoaddingDilog()
                    view.onBindSuccess(it)
                },e_2 {
                    view.hideLoaddingDilog()
                    val msg = ErrorMessages.toUserMessage(view.activity,it)
                    view.showError(msg)
                })
    }
}

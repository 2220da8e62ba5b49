/*
 * Handles enterprise registration and WeChat binding: each call takes an Observable from the
 * injected RegisterPwModel, binds it to the view's activity lifecycle, and sends either the
 * UserInfo or display-ready error text to RegisterPwContract.View2.
 */
package cn.com.elromex.ui.register.presenter

import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.bean.ComponyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.register.contract.RegisterPwContract
import cn.com.elromex.ui.register.repository.RegisterPwModel
import javax.inject.Inject

class RegisterPwPresenter(view : RegisterPwContract.View2)
    : BasePresenter<RegisterPwContract.View2>(view){

    /**
     * Injected after construction; calling either method earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var registerPwModel: RegisterPwModel

    /**
     * 企业用户注册
     *
     * @param compony 企业注册信息
     */
    fun registerCompony(compony: ComponyBean) {
        // Receives the UserInfo already unwrapped by the model.
        registerPwModel.registerCompony(compony)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({
                view.onComponyRegisterSuccess(it)
            }, {
                // The view only ever gets display text.
                view.onRegisterPwError(ErrorMessages.toUserMessage(view.getActivity(), it))
            })
    }

    /**
     * 绑定微信
     */
    fun bindWechat(openid: String) {
        registerPwModel.bindWechat(BindWXBean(openid, 1))
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                // 绑定结果不做处理
                .subscribe({ }, { })
    }
}

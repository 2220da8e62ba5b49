/*
 * Drives personal registration, verification-code requests, enterprise-name checks and WeChat
 * binding: each method takes an Observable from the injected RegisterModel, binds it to the view's
 * activity lifecycle and forwards the outcome to one RegisterContract.View2 callback. Failures
 * become display text through ErrorMessages before reaching the view, except WeChat binding, whose
 * results are ignored.
 */
package cn.com.elromex.ui.register.presenter

import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.bean.PersonBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.register.contract.RegisterContract
import cn.com.elromex.ui.register.repository.RegisterModel
import javax.inject.Inject

class RegisterPresenter(view: RegisterContract.View2) : BasePresenter<RegisterContract.View2>(view) {

    /**
     * Set by injection after construction; until then every method here throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var registerModel: RegisterModel

    /**
     * 个人用户注册
     *
     * @param person 个人注册信息
     */
    fun register(person: PersonBean) {
        // The model already unwraps the Result, so success hands the bare UserInfo to
        // onRegisterSuccess.
        registerModel.registerPersonal(person)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({
                view.onRegisterSuccess(it)
            }) {
                // Errors become display text here.
                view.onRegisterError(ErrorMessages.toUserMessage(view.getActivity(), it))
            }

    }

    /**
     * 请求验证码，无用户状态
     *
     * @param bean 验证码请求参数
     */
    fun requestVerification(bean: VerifyBean) {
        registerModel.requestVerification(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(
                {
                    view.onVerifyResult(it)
                },
                {
                    view.onVerifyError(ErrorMessages.toUserMessage(view.getActivity(), it))
                }
            )
    }

    /**
     * 绑定微信
     */
    fun bindWechat(openid: String) {
        registerModel.bindWechat(BindWXBean(openid, 1))
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            // 绑定结果不做处理
            .subscribe({ }, { })
    }

    /**
     * 检测企业名称是否可用
     *
     * @param enterpriseName
     */
    fun checkEnterpriseName(enterpriseName: String) {
        view.hideLoaddingDilog()
        registerModel.checkEnterpriseName(enterpriseName)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(
                {
                    view.hideLoaddingDilog()
                    // Unlike the other calls, this stream still carries the raw Result, so the
                    // success flag, data and message are read here.
                    if (it.isSuccess) {
                        // If data is null the !! throws inside onNext; RxJava's lambda subscriber
                        // then routes that exception to the error branch below, which reports it
                        // through onEnableError.
                        view.onEnableResult(it.data!!, it.msg)
                    } else {
                        view.onEnableError(it.msg)
                    }
                },
                {
                    view.hideLoaddingDilog()
                    view.onEnableError(ErrorMessages.toUserMessage(view.getActivity(), it))
                }
            )
    }

}

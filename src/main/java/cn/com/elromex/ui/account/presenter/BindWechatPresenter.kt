package cn.com.elromex.ui.account.presenter

import io.reactivex.functions.Consumer

import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.account.contract.SettingsContract
import cn.com.elromex.ui.account.model.BindWXModel
import cn.com.elromex.ui.login.model.LoginModel

/**
 * WeChat bind and unbind on the settings screen: the auth code is turned into an openId, which is
 * then bound (type 1) or, from the unbind dialog, unbound (type 2).
 */
class BindWechatPresenter(view: SettingsContract.View) : BasePresenter<SettingsContract.View>(view) {

    lateinit var settingsModel: BindWXModel

    lateinit var loginModel: LoginModel

    /**
     * Success and failure of both bind and unbind reach the view as text.
     */
    fun bindWechat(bean: BindWXBean) {
        settingsModel.bindWX(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.onWechatBindingChanged(it)
                }, Consumer {
                    val msg = ErrorMessages.toUserMessage(view.getActivity(), it)
                    view.showBindError(msg)
                })
    }

    /**
     * The openId fetched for the code goes to onOpenIdReceived.
     */
    fun loginWithWechatCode(code: String) {
        loginModel.fetchOpenId(code)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.onOpenIdReceived(it)
                }, Consumer {
                    val msg = ErrorMessages.toUserMessage(view.getActivity(), it)
                    view.showOpenIdError(msg)
                })
    }
}

/*
 * Presenter for the login screens: each public method makes one LoginModel request, ties the
 * stream to the view's activity through LifecycleUtils.bindToLifecycle, and routes the emitted
 * value or error to a LoginContract.View2 callback. Errors are turned into display text by
 * ErrorMessages.toUserMessage, using the activity as context. The code-exchange, WeChat and device
 * flows show a loading dialog before subscribing and hide it on both the success and error paths.
 * The WeChat and device flows receive a Result wrapper, so server-side refusals arrive in the
 * success consumer and are split by isSuccess and code.
 */
package cn.com.elromex.ui.login.presenter

import io.reactivex.functions.Consumer
import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.bean.DeviceAuthBean
import cn.com.elromex.base.bean.LoginBean
import cn.com.elromex.base.bean.OpenID
import cn.com.elromex.base.bean.PhoneLogin
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.login.contract.LoginContract
import cn.com.elromex.ui.login.model.LoginModel
import cn.com.elromex.utils.FingerStore

class LoginPresenter(view: LoginContract.View2) : BasePresenter<LoginContract.View2>(view) {
    /**
     * Not set by the constructor; it must be assigned before any request method runs, or reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var loginModel: LoginModel


    /**
     * 登录
     * @param bean
     */
    fun login(bean: LoginBean) {
        // The first Consumer receives the logged-in UserInfo and the second receives any error the
        // stream emits, so exactly one of showUserInfo or showLoginError runs per emission or
        // failure.
        loginModel.login(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity())).subscribe(object : Consumer<UserInfo> {
            fun onLoginSuccess(userInfo: UserInfo) {
                view.showUserInfo(userInfo)
            }
            override fun accept(t: UserInfo) {
                onLoginSuccess(t)
            }

        }, object : Consumer<Throwable> {
            fun onLoginError(throwable: Throwable) {
                // The activity is passed so the error can be converted into user-facing text
                // before it reaches the view.
                val userMessage = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                view.showLoginError(userMessage)
            }
            override fun accept(t: Throwable) {
                onLoginError(t)
            }

        })

    }

    /**
     * 验证绑定的账号
     * @param bean
     */
    fun verify(bean: VerifyBean) {
        // The Boolean result is forwarded unchanged, so the view decides what false means;
        // failures go to showBindError, not showLoginError.
        loginModel.verifyAccount(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(object : Consumer<Boolean> {
                    fun onVerifySuccess(success: Boolean) {
                        view.onVerifyResult(success)
                    }

                    override fun accept(t: Boolean) {
                        onVerifySuccess(t)
                    }

                }, object : Consumer<Throwable> {
                    fun onVerifyError(throwable: Throwable) {
                        val userMessage = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                        view.showBindError(userMessage!!)
                    }

                    override fun accept(t: Throwable) {
                        onVerifyError(t)
                    }

                })

    }

    /**
     * 手机号登录
     * @param login
     */
    fun loginByPhone(login: PhoneLogin) {
        // Same routing as login, but for a PhoneLogin request; no loading dialog is shown for this
        // flow.
        loginModel.loginByPhone(login).compose(LifecycleUtils.bindToLifecycle(view.getActivity())).subscribe(object : Consumer<UserInfo> {
            fun onLoginSuccess(userInfo: UserInfo) {
                view.showUserInfo(userInfo)
            }
            override fun accept(value: UserInfo) {
                onLoginSuccess(value)
            }

        }, object : Consumer<Throwable> {
            fun onLoginError(throwable: Throwable) {
                val userMessage = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                view.showLoginError(userMessage)
            }

            override fun accept(t: Throwable) {
                onLoginError(t)
            }

        })

    }

    /**
     *
     * 获取用的openid
     * @param code
     */
    fun loginByCode(code: String) {
        // The dialog is shown before subscribing and hidden in both onCodeSuccess and onCodeError,
        // so neither outcome leaves it on screen.
        view.showLoaddingDilog()
        loginModel.fetchOpenId(code).compose(LifecycleUtils.bindToLifecycle(view.getActivity())).subscribe(object : Consumer<String> {

            override fun accept(t: String?) {
                onCodeSuccess(t!!)
            }

            fun onCodeSuccess(openId: String) {
                view.hideLoaddingDilog()
                view.onOpenIdFetched(openId)
            }

        }, object : Consumer<Throwable> {

            override fun accept(t: Throwable) {
                onCodeError(t)
            }

            fun onCodeError(throwable: Throwable) {
                view.hideLoaddingDilog()
                val userMessage = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                // Failures here are reported through showOpenIdError, unlike the login methods,
                // which use showLoginError.
                view.showOpenIdError(userMessage)
            }

        })

    }


    /**
     * 微信登录
     * @param openId
     */
    fun loginByOpenId(openId: OpenID) {
        view.showLoaddingDilog()
        // Because loginByWx emits a Result, a rejected login is handled in onOpenIdResult; only
        // errors raised by the stream itself reach onLoginError.
        loginModel.loginByWx(openId).compose(LifecycleUtils.bindToLifecycle(view.getActivity())).subscribe(object : Consumer<Result<UserInfo>> {

            override fun accept(t: Result<UserInfo>) {
                onOpenIdResult(t)
            }

            fun onOpenIdResult(result: Result<UserInfo>) {
                view.hideLoaddingDilog()
                // On success the payload is cast to UserInfo. Otherwise code 2104 sends the
                // literal "need_bind" instead of the server text, so the view must match that
                // string; for example, code 2104 yields showLoginError("need_bind"), while any
                // other code passes result.msg through.
                if (result.isSuccess) {
                    view.showUserInfo(result.data as UserInfo)
                } else {
                    if (result.code == 2104)
                        view.showLoginError("need_bind")
                    else
                        view.showLoginError(result.msg)
                }
            }

        }, object : Consumer<Throwable> {

            override fun accept(t: Throwable) {
                onLoginError(t)
            }

            fun onLoginError(throwable: Throwable) {
                view.hideLoaddingDilog()
                val userMessage = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                view.showLoginError(userMessage)
            }

        })

    }

    /**
     * Sends BindWXBean(openid, 1). The success consumer is empty, so the view is told nothing when
     * binding succeeds; only failures reach showBindError. No loading dialog is used here.
     */
    fun bindWeChat(openid: String) {
        loginModel.bindWx(BindWXBean(openid, 1)).compose(LifecycleUtils.bindToLifecycle(view.getActivity())).subscribe(object : Consumer<String> {
            override fun accept(t: String?) {
            }

        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable?) {
                val userMessage = ErrorMessages.toUserMessage(view.getActivity(), t!!)
                view.showBindError(userMessage!!)
            }

        })
    }

    /**
     * 设备登录
     */
    fun loginByDeviceAuth(bean: DeviceAuthBean) {
        // As with the other dialog flows, both consumers hide the dialog before reporting.
        view.showLoaddingDilog()
        loginModel.loginByDevice(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity())).subscribe(object : Consumer<Result<UserInfo>> {

            override fun accept(t: Result<UserInfo>?) {
                onDeviceAuthResult(t!!)
            }

            fun onDeviceAuthResult(result: Result<UserInfo>) {
                view.hideLoaddingDilog()
                if (result.isSuccess) {
                    view.showUserInfo(result.data as UserInfo)
                } else {
                    // The server message is always shown on failure; the 2600 branch below adds a
                    // local side effect on top of it.
                    view.showLoginError(result.msg)
                    // For code 2600, the stored record has supportLogin and supportSign cleared
                    // and is saved back. If FingerStore.load() returns null, nothing is written
                    // and only the error is shown.
                    if (result.code == 2600) {
                        //将设备状态改为禁止登录、禁止签名
                        val load = FingerStore.load()
                        if (load != null) {
                            load.supportLogin = false
                            load.supportSign = false
                            FingerStore.save(load)
                        }
                    }
                }
            }

        }, object : Consumer<Throwable> {

            override fun accept(t: Throwable) {
                onLoginError(t)
            }

            fun onLoginError(throwable: Throwable) {
                view.hideLoaddingDilog()
                val userMessage = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                view.showLoginError(userMessage)
            }

        })

    }
}

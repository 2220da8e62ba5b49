/*
 * Wraps the login-related API calls: password, phone, WeChat and device login, WeChat openId
 * lookup, WeChat account binding and SMS code verification. Every call applies the RxSchedulers
 * transformer. Five of the seven calls also apply dataTransformer, so they emit the unwrapped
 * payload. loginByWx and loginByDevice skip it and emit the whole Result.
 */
package cn.com.elromex.ui.login.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.bean.DeviceAuthBean
import cn.com.elromex.base.bean.LoginBean
import cn.com.elromex.base.bean.OpenID
import cn.com.elromex.base.bean.PhoneLogin
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class LoginModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun login(loginBean: LoginBean):  Observable<UserInfo> {
        return service.loginNormal(loginBean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer())
    }

    fun loginByPhone(loginBean: PhoneLogin):  Observable<UserInfo> {
        return service.loginByPhone(loginBean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer())
    }

    /**
     * Without dataTransformer the Result wrapper reaches the caller intact. The caller must
     * therefore check the response itself, rather than relying on the error path that the other
     * calls use.
     */
    fun loginByWx(openId: OpenID): Observable<Result<UserInfo>> {
        return service.loginByWeChat(openId)
                .compose(RxSchedulers.onMainTreadObservable())
    }

    /**
     * The code string goes straight to getWxOpenId, and the call emits the openId as a plain
     * String.
     */
    fun fetchOpenId(code: String):  Observable<String> {
        return service.getWxOpenId(code)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer())
    }

    fun bindWx(bean: BindWXBean):  Observable<String> {
        return service.bindWeChatAccount(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer())
    }

    /**
     * The SMS code check needs no login. It emits the Boolean outcome, while request failures
     * arrive through onError.
     */
    fun verifyAccount(bean: VerifyBean):  Observable<Boolean> {
        return service.verifyNotLoginSmsCode(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer())
    }

    /**
     * Like loginByWx, this call emits the raw Result, so the caller must unwrap it.
     */
    fun loginByDevice(bean: DeviceAuthBean):  Observable<Result<UserInfo>> {
        return service.authDeviceLogin(bean)
                .compose(RxSchedulers.onMainTreadObservable())
    }
}

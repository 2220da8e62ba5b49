package cn.com.elromex.ui.login.model

import a.a.l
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
import com.ljt.base.rx.scheduler.RxSchedulers

/**
 * Most calls pass onMainTreadObservable() then dataTransformer(), and the caller receives only the
 * payload type.
 */
class LoginModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun login(loginBean: LoginBean):  l<UserInfo> {
        return service.login(loginBean)
                .a(RxSchedulers.onMainTreadObservable())
                .a(dataTransformer())
    }

    fun loginByPhone(loginBean: PhoneLogin):  l<UserInfo> {
        return service.loginByPhone(loginBean)
                .a(RxSchedulers.onMainTreadObservable())
                .a(dataTransformer())
    }

    /**
     * No dataTransformer here, so the caller gets the whole Result<UserInfo> and must check it
     * itself.
     */
    fun loginByWx(openId: OpenID): l<Result<UserInfo>> {
        return service.wxLogin(openId)
                .a(RxSchedulers.onMainTreadObservable())
    }

    fun fetchOpenId(code: String):  l<String> {
        return service.getOpenID(code)
                .a(RxSchedulers.onMainTreadObservable())
                .a(dataTransformer())
    }

    fun bindWx(bean: BindWXBean):  l<String> {
        return service.bindWXtoAccount(bean)
                .a(RxSchedulers.onMainTreadObservable())
                .a(dataTransformer())
    }

    fun verifyAccount(bean: VerifyBean):  l<Boolean> {
        return service.getVerification(bean)
                .a(RxSchedulers.onMainTreadObservable())
                .a(dataTransformer())
    }

    /**
     * Like loginByWx, this returns the full Result<UserInfo>, and the caller handles its outcome.
     */
    fun loginByDevice(bean: DeviceAuthBean):  l<Result<UserInfo>> {
        return service.loginDeviceauth(bean)
                .a(RxSchedulers.onMainTreadObservable())
    }
}

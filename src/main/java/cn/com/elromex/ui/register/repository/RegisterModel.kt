/*
 * Wraps the API service calls for registration, applying RxSchedulers' main-thread scheduling to
 * each before returning it. Three methods then apply dataTransformer from BaseRepository to strip
 * the Result wrapper, while checkEnterpriseName returns the raw Result so its caller can read the
 * success flag and message itself.
 */
package cn.com.elromex.ui.register.repository

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.bean.PersonBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/*
  Description:注册model
 *
 */

class RegisterModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 请求验证码
     */
    fun requestVerification(bean: VerifyBean): Observable<Boolean> {
        // Scheduling is applied first, then dataTransformer reduces Result<Boolean> to the bare
        // Boolean the presenter receives.
        return service.verifyNotLoginSmsCode(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<Boolean, Result<Boolean>>())
    }

    /**
     * 个人注册
     */
    fun registerPersonal(person: PersonBean): Observable<UserInfo> {
        return service.registerPerson(person)
            .compose(RxSchedulers.onMainTreadObservable())
    		.compose(dataTransformer<UserInfo, Result<UserInfo>>())
    }

    /**
     * 检查企业名称是否可用
     */
    fun checkEnterpriseName(enterpriseName: String): Observable<Result<Boolean>> {
        // No dataTransformer here: the presenter reads isSuccess, data and msg from the Result
        // itself.
        return service.checkEnterpriseRegisterEnable(enterpriseName).compose(RxSchedulers.onMainTreadObservable())
    }

    /**
     * 绑定微信
     */
    fun bindWechat(bean: BindWXBean):Observable<String>{
        // Emits the unwrapped String; the presenters subscribe but ignore it.
        return service.bindWeChatAccount(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<String,Result<String>>())
    }
}

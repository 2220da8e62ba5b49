/*
 * Supplies the enterprise-registration and WeChat-binding streams for RegisterPwPresenter, each
 * taken from the API service with main-thread scheduling applied and the Result wrapper removed by
 * dataTransformer.
 */
package cn.com.elromex.ui.register.repository

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.bean.ComponyBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class RegisterPwModel(private val service: IyinApiService) :
    BaseRepository<IyinApiService>(service) {

    /**
     * 企业注册
     */
    fun registerCompony(compony: ComponyBean):Observable<UserInfo>{
        // dataTransformer strips the Result wrapper, so callers receive the bare UserInfo.
        return service.registerEnterpriseByPhone(compony)
            .compose(RxSchedulers.onMainTreadObservable())
			.compose(dataTransformer<UserInfo, Result<UserInfo>>())
    }

    /**
     * 绑定微信
     */
    fun bindWechat(bean: BindWXBean):Observable<String>{
        // Same call chain as RegisterModel.bindWechat, so both presenters bind WeChat through
        // identical requests.
        return service.bindWeChatAccount(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<String,Result<String>>())
    }
}

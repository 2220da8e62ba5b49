package cn.com.elromex.ui.register.repository

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.bean.ComponyBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.base.rx.schedulers.RxSchedulers

class RegisterPwModel(private val service: IyinApiService) :
    BaseRepository<IyinApiService>(service) {

    /**
     * 企业注册
     */
    fun registerCompony(compony: ComponyBean):l<UserInfo>{
        // bodyTransFormer strips the Result wrapper, so callers receive the bare UserInfo.
        return service.registerCompony(compony)
            .a(RxSchedulers.onMainTreadObservable())
			.a(bodyTransFormer<UserInfo, Result<UserInfo>>())
    }

    /**
     * 绑定微信
     */
    fun bindWechat(bean: BindWXBean):l<String>{
        // Same request as RegisterModel.bindWechat, repeated here for the enterprise flow.
        return service.bindWXtoAccount(bean)
                .a(RxSchedulers.onMainTreadObservable())
                .a(bodyTransFormer<String,Result<String>>())
    }
}

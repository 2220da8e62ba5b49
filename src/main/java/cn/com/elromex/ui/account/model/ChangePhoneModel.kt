package cn.com.elromex.ui.account.model

import a.a.l

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.scheduler.RxSchedulers

/**
 * Each call chains the service request, then RxSchedulers.background(), then BaseRepository's
 * dataTransformer(), in that order.
 */
class ChangePhoneModel(private val service: IyinApiService):BaseRepository<IyinApiService>(service) {

    fun verifySign(bean: VerifyBean): l<Boolean> {
        return service.getSignVerificationCode(bean)
                .a(RxSchedulers.background())
                .a(dataTransformer())
    }

    fun checkCode(code: CheckCodeBean):l<Boolean>{
        return service.checkVerifyCode(code)
                .a(RxSchedulers.background())
                .a(dataTransformer())
    }
}

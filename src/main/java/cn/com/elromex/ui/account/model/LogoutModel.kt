package cn.com.elromex.ui.account.model

import a.a.l

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.scheduler.RxSchedulers

/**
 * Three independent calls sharing one chain: service request, RxSchedulers.background(), then
 * dataTransformer().
 */
class LogoutModel(private val service: IyinApiService): BaseRepository<IyinApiService>(service) {

    fun checkCode(code: CheckCodeBean): l<Boolean> {
        return service.checkVerifyCode(code)
                .a(RxSchedulers.background())
                .a(dataTransformer())
    }

    fun verifySign(bean: VerifyBean): l<Boolean> {
        return service.getSignVerificationCode(bean)
                .a(RxSchedulers.background())
                .a(dataTransformer())
    }

    /**
     * Takes no argument; the request carries nothing beyond what the service adds.
     */
    fun logoff(): l<Boolean> {
        return service.logoff()
                .a(RxSchedulers.background())
                .a(dataTransformer())
    }
}

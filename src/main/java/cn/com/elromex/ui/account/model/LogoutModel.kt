/*
 * Repository for logging off an account, with three calls: send a verification code, check it, and
 * call logoffNormal. Each call passes through RxSchedulers.background() and then through
 * dataTransformer(), and yields an Observable of Boolean. The model enforces no order among the
 * calls, so sequencing is left to callers.
 */
package cn.com.elromex.ui.account.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class LogoutModel(private val service: IyinApiService): BaseRepository<IyinApiService>(service) {

    fun checkCode(code: CheckCodeBean): Observable<Boolean> {
        return service.checkSmsCode(code)
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }

    fun sendVerificationCode(bean: VerifyBean): Observable<Boolean> {
        return service.sendVerificationCode(bean)
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }

    /**
     * Takes no arguments, so no request bean is passed to logoffNormal.
     */
    fun logoff(): Observable<Boolean> {
        return service.logoffNormal()
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }
}

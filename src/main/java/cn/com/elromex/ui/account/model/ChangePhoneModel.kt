/*
 * Repository for the two SMS steps of a phone change: sending a verification code and checking
 * one. Each method passes the IyinApiService call through RxSchedulers.background() and then
 * through dataTransformer(), and returns an Observable of Boolean. ChangePhonePresenter subscribes
 * to these.
 */
package cn.com.elromex.ui.account.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class ChangePhoneModel(private val service: IyinApiService):BaseRepository<IyinApiService>(service) {

    fun sendVerificationCode(bean: VerifyBean): Observable<Boolean> {
        return service.sendVerificationCode(bean)
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }

    fun checkCode(code: CheckCodeBean):Observable<Boolean>{
        return service.checkSmsCode(code)
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }
}

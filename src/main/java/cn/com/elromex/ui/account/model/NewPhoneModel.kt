/*
 * Repository for moving an account to a new phone number: send a code, check it, and bind the new
 * number through updatePhone. Every method wraps its IyinApiService call with
 * RxSchedulers.background() and then dataTransformer(), and returns an Observable of Boolean. The
 * code steps match those in ChangePhoneModel. Nothing here checks that the code was verified
 * before binding.
 */
package cn.com.elromex.ui.account.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.UpdatePhoneBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class NewPhoneModel(private val service: IyinApiService): BaseRepository<IyinApiService>(service) {

    fun checkCode(code: CheckCodeBean): Observable<Boolean> {
        return service.checkSmsCode(code)
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }

    /**
     * The UpdatePhoneBean is handed straight to service.updatePhone.
     */
    fun bindNewPhone(bean: UpdatePhoneBean):Observable<Boolean>{
        return service.updatePhone(bean)
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }

    fun sendVerificationCode(bean: VerifyBean): Observable<Boolean> {
        return service.sendVerificationCode(bean)
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }
}

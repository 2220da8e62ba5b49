/*
 * Repository that exposes the send-code and check-code API calls as Observable<Boolean> streams,
 * each composed with RxSchedulers.io() and then BaseRepository's dataTransformer().
 */
package cn.com.elromex.ui.signpw.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository

import com.ljt.common.rx.RxSchedulers

class VerifyModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    /**
     * 发送验证码
     */
    fun getSignVerification(bean: VerifyBean): Observable<Boolean> {
        // SignPWOnePresenter.verifyCode calls this method; the service method underneath is
        // sendVerificationCode, not getSignVerification.
        return service.sendVerificationCode(bean)
                .compose(RxSchedulers.io())
                .compose(dataTransformer())
    }

    /**
     * 验证验证码
     */
    fun checkVerifyCode(code: CheckCodeBean): Observable<Boolean> {
        return service.checkSmsCode(code)
                .compose(RxSchedulers.io())
                .compose(dataTransformer())
    }
}

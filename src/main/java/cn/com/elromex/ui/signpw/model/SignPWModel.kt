/*
 * Repository that exposes the API's setSignPassword call as an Observable<Boolean>.
 */
package cn.com.elromex.ui.signpw.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SignPWBean
import cn.com.elromex.base.mvp.BaseRepository

import com.ljt.common.rx.RxSchedulers

class SignPWModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 设置签章密码
     */
    fun setSignPassword(bean: SignPWBean): Observable<Boolean> {
        // RxSchedulers.io() is applied before dataTransformer(), which turns the service response
        // into the Boolean stream returned here.
        return service.setSignPassword(bean)
                .compose(RxSchedulers.io())
                .compose(dataTransformer())
    }
}

/*
 * Sends a CallbackBean to the service's verifyRealNameFace call and returns a CallBackResultBean
 * stream, composing RxSchedulers.ioMain() and then dataTransformer().
 */
package cn.com.elromex.ui.verified.repository

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CallBackResultBean
import cn.com.elromex.base.bean.CallbackBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class CallbackRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取回调结果
     */
    fun checkResult(body: CallbackBean): Observable<CallBackResultBean> {
        // The body is passed through unchanged, so the caller builds it.
        return service
                .verifyRealNameFace(body)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }
}

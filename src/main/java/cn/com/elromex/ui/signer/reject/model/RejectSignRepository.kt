/*
 * Submits a RejectReasonBean to the API's refuseCompactStatus call. The returned string stream is
 * switched with RxSchedulers.ioMain and then passed through the inherited dataTransformer, so
 * callers get a single Observable ready to subscribe on the main thread.
 */
package cn.com.elromex.ui.signer.reject.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.RejectReasonBean
import cn.com.elromex.base.mvp.BaseRepository

import com.ljt.common.rx.RxSchedulers

class RejectSignRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun refuseCompact(bean: RejectReasonBean): Observable<String> {
        return service.refuseCompactStatus(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }
}

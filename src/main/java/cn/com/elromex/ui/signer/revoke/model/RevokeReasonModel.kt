/*
 * Repository that fetches a revocation reason by record id through the API's getRevocationReason
 * call. It passes the stream through the same two transformers, in the same order.
 */
package cn.com.elromex.ui.signer.revoke.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class RevokeReasonModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    fun fetchReason(id: String): Observable<String> {
        return service.getRevocationReason(id).compose(RxSchedulers.ioMain()).compose(dataTransformer())
    }
}

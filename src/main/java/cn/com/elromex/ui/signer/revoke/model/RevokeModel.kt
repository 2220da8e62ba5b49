/*
 * Repository that sends a ReasonBean through the API's revokeCompactStatus call. It composes the
 * result with RxSchedulers.ioMain() and then dataTransformer() to give a String Observable.
 */
package cn.com.elromex.ui.signer.revoke.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ReasonBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class RevokeModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    fun submitRevocation(bean: ReasonBean): Observable<String> {
        return service.revokeCompactStatus(bean).compose(RxSchedulers.ioMain()).compose(dataTransformer())
    }
}

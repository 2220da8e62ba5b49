/*
 * Repository that submits a TransferBean through the service's turnSignatory call, applies
 * RxSchedulers.ioMain, then unwraps the response with the inherited dataTransformer into a
 * Boolean.
 */
package cn.com.elromex.ui.signer.transfer.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.TransferBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class TransferModel(service: IyinApiService):BaseRepository<IyinApiService>(service) {
    private val service: IyinApiService = service
    fun transfer(bean: TransferBean): Observable<Boolean> {
        return service.turnSignatory(bean)
            .compose(RxSchedulers.ioMain()).compose(dataTransformer())
    }

}

/*
 * Fetches the refusal reason for an id from the API service. The request runs on the io-to-main
 * schedulers from RxSchedulers.ioMain, then passes through the inherited dataTransformer before
 * the presenter subscribes.
 */
package cn.com.elromex.ui.signer.reject.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository

import com.ljt.common.rx.RxSchedulers

class  RejectReasonRepository(private val service: IyinApiService): BaseRepository<IyinApiService>(service) {
    fun fetchRefuseReason(id:String):Observable<String>{
        return  service.getRefuseReason(id)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())

    }

}

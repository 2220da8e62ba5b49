/*
 * Wraps two IyinApiService calls, getUkeyActivation and faceSignature. Each one is passed first
 * through RxSchedulers.io_main() and then through the inherited dataTransformer(), so that
 * UkeyActivationPresenter can subscribe directly to a UkeyAuthBean or Alive2Bean stream.
 */
package cn.com.elromex.ui.activation.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.bean.UkeyAuthBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class UkeyAuthModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun loadUkeyAuth(userType: String,orderNo:String): Observable<UkeyAuthBean> {
        return service.getUkeyActivation(userType,orderNo).compose(RxSchedulers.io_main()).compose(dataTransformer())
    }

    fun loadAlive2Sign(bean: SignRequestBean): Observable<Alive2Bean>{
        return service.faceSignature(bean).compose(RxSchedulers.io_main()).compose(dataTransformer())
    }
}

/*
 * Repository for binding a device. It passes the service call through RxSchedulers.background()
 * and then through BaseRepository's dataTransformer(), and returns an Observable of String that
 * FingerSetPresenter subscribes to.
 */
package cn.com.elromex.ui.account.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.DeviceBindBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class FingerSetModel(private val service: IyinApiService):BaseRepository<IyinApiService>(service) {

    fun bindDevice(bean: DeviceBindBean):Observable<String>{
        return service.bindDevice(bean)
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }
}

package cn.com.elromex.ui.account.model

import a.a.l

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.DeviceBindBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.scheduler.RxSchedulers

class FingerSetModel(private val service: IyinApiService):BaseRepository<IyinApiService>(service) {

    /**
     * Same chain as the other models; the result type is String, not Boolean.
     */
    fun bindDevice(bean: DeviceBindBean):l<String>{
        return service.bindDevice(bean)
                .a(RxSchedulers.background())
                .a(dataTransformer())
    }
}

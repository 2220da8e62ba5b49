package cn.com.elromex.ui.activation.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.bean.UkeyAuthBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.core.rx.schedulers.RxSchedulers

/**
 * Both loaders apply RxSchedulers.io_main() and then dataTransformer(), in that order, before
 * returning to the caller.
 */
class UkeyAuthModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun loadUkeyAuth(userType: String,orderNo:String): l<UkeyAuthBean> {
        return service.ukeyAuthInfo(userType,orderNo).a(RxSchedulers.io_main()).a(dataTransformer())
    }

    fun loadAlive2Sign(bean: SignRequestBean): l<Alive2Bean>{
        return service.getAlive2Sign(bean).a(RxSchedulers.io_main()).a(dataTransformer())
    }
}

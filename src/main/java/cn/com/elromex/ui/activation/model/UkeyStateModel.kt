package cn.com.elromex.ui.activation.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.core.rx.schedulers.RxSchedulers

class UkeyStateModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * The order number is sent to ukeyActivation; UkeyStatePresenter.checkState is the caller.
     */
    fun activateUkey(userKeyOrderNo: String): l<String> {
        return service.ukeyActivation(userKeyOrderNo).a(RxSchedulers.io_main()).a(dataTransformer())
    }
}

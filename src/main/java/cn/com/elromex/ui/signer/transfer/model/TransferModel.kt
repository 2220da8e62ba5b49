package cn.com.elromex.ui.signer.transfer.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.TransferBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.core.rx.scheduler.RxSchedulers

class TransferModel(service: IyinApiService):BaseRepository<IyinApiService>(service) {
    private val service33: IyinApiService = service
    /**
     * Runs turnSignatory with RxSchedulers.ioMain and then dataTransformer, yielding the Boolean
     * result.
     */
    fun transfer(bean: TransferBean): l<Boolean> {
        return service33.turnSignatory(bean)
            .a(RxSchedulers.ioMain()).a(dataTransformer())
    }

}

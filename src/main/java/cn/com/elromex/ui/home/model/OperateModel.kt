package cn.com.elromex.ui.home.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.core.net.rx.RxSchedulers

class OperateModel(private val service: IyinApiService): BaseRepository<IyinApiService>(service) {


    /**
     * Both operations take a single compactId and apply ioToMain() then dataTransformer(), like
     * the other models.
     */
    fun deleteContracts(compactId: String): l<String>{
        return service.deleteContracts(compactId)
                .a(RxSchedulers.ioToMain())
                .a(dataTransformer())
    }

    fun urgeContracts(compactId: String): l<String>{
        return service.urgeContracts(compactId)
                .a(RxSchedulers.ioToMain())
                .a(dataTransformer())
    }
}

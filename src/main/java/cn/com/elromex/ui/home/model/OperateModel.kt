package cn.com.elromex.ui.home.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class OperateModel(private val service: IyinApiService): BaseRepository<IyinApiService>(service) {


    /**
     * Both operations take a single compactId and apply ioToMain() then dataTransformer(), like
     * the other models.
     */
    fun deleteContracts(compactId: String): Observable<String>{
        return service.deleteCompact(compactId)
                .compose(RxSchedulers.ioToMain())
                .compose(dataTransformer())
    }

    fun urgeContracts(compactId: String): Observable<String>{
        return service.urgeSignCompact(compactId)
                .compose(RxSchedulers.ioToMain())
                .compose(dataTransformer())
    }
}

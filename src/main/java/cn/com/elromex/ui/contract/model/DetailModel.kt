package cn.com.elromex.ui.contract.model

import io.reactivex.Observable
import cn.com.elromex.base.ApiService
import cn.com.elromex.base.bean.DetailBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.utils.RxUtils

class DetailModel(private val service: ApiService) : BaseRepository<ApiService>(service) {
    fun getContractDetail(compactId: String): Observable<DetailBean> {
        // The thread switch is composed before dataTransformer, so unwrapping runs after the
        // scheduler change.
        return service.getCompactInfoDetail(compactId).
                compose(RxUtils.io2mainRxV2()).compose(dataTransformer())
    }
}

/*
 * Requests the detail of one contract by its id from IyinApiService. The request is composed with
 * RxUtils.io2mainRxV2 and then with the repository's dataTransformer, giving an Observable of
 * DetailBean.
 */
package cn.com.elromex.ui.contract.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.DetailBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxUtils

class DetailModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    fun getContractDetail(compactId: String): Observable<DetailBean> {
        return service.getCompactInfoDetail(compactId).
                compose(RxUtils.io2mainRxV2()).compose(dataTransformer())
    }
}

/*
 * Offers two separate lookups by contract id: signature positions and template detail. Each is an
 * IyinApiService call composed with RxUtils.io2mainRxV2 and then dataTransformer, and the model
 * keeps no state between calls.
 */
package cn.com.elromex.ui.contract.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxUtils

class TemplateModel( private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * This is the same service call and composition as SignModel.getSignatureDetail, and it yields
     * a DetailPosBean.
     */
    fun getSignatureDetail(compactId: String): Observable<DetailPosBean> {
        return service.getCompactSignatureDetail(compactId).
                compose(RxUtils.io2mainRxV2()).compose(dataTransformer())
    }

    fun getTemplateDetail(compactId: String): Observable<TemplateDetailBean> {
        return service.getCompactTemplateDetail(compactId).
                compose(RxUtils.io2mainRxV2()).compose(dataTransformer())
    }
}

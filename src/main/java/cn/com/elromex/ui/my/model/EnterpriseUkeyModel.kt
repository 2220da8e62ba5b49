/*
 * Wraps two IyinApiService calls: one deletes a custom seal by id and the other fetches an
 * EnterpriseUkeyOrder by order number. Each call is composed with RxSchedulers.ioMain() and then
 * the inherited dataTransformer().
 */
package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * des: 企业UKey印章删除与支付订单查询
 */
class EnterpriseUkeyModel (private val iyinService: IyinApiService) : BaseRepository<IyinApiService>(iyinService) {


    /**
     * Emits the Boolean that dataTransformer() produces from the service response.
     */
    fun deleteUKeySeal(sealId: String): Observable<Boolean> {
        return iyinService.deleteEnterpriseCustomSeal(sealId)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    fun getEnterprisePayOrder(orderNo: String): Observable<EnterpriseUkeyOrder> {
        return iyinService.getEnterpriseUkeyOrderDetail(orderNo)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())

    }
}

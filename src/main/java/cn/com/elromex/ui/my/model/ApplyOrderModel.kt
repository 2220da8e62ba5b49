/*
 * Wraps three IyinApiService calls for seal application orders: fetching a page of the list,
 * cancelling an order, and creating a payment order from a WXpayBean. Each call applies
 * RxSchedulers.applySchedulers() first and the inherited dataTransformer() second, so callers
 * receive the unwrapped payload type rather than the raw service response.
 */
package cn.com.elromex.ui.my.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ApplyOrderListBean
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class ApplyOrderModel constructor(service: IyinApiService): BaseRepository<IyinApiService>(service) {
    private val apiService = service

    /**
     * pageNum and pageSize are forwarded as strings unchanged; no range or format check happens
     * here.
     */
    fun getApplyList(pageNum: String, pageSize: String): Observable<ApplyOrderListBean> {
        return  apiService.getApplySealList(pageNum, pageSize)
            .compose(RxSchedulers.applySchedulers())
            .compose(dataTransformer())
    }

    fun cancelOrder(orderNum: String, orderType: String): Observable<Boolean> {
        return apiService.cancelSealOrder(orderNum, orderType)
            .compose(RxSchedulers.applySchedulers())
            .compose(dataTransformer())
    }

    fun createWXpayOrder(bean: WXpayBean): Observable<WXpayData> {
        return  apiService.createWxAppPayment(bean)
            .compose(RxSchedulers.applySchedulers())
            .compose(dataTransformer())
    }
}

/*
 * Provides three lookups: WeChat pay state by payment number, and personal or enterprise UKey
 * order detail by order number, each emitted without its Result wrapper.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.PaymentState
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class PaymentStateModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取支付状态
     */
    fun getPaymentState(paymentNo : String) : Observable<PaymentState> {
        // The payment number, not an order number, is the key here; the emitted PaymentState is
        // the type that both PackagePayView and UKeyPaymentView show.
        return service.getWxPayState(paymentNo)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<PaymentState, Result<PaymentState>>())
    }

    /**
     * 获取订单详情
     */
    fun getPersonPayState(orderNo : String) : Observable<PersonUkeyOrder> {
        // This calls getPersonalUkeyOrderDetail and emits PersonUkeyOrder without its Result wrapper.
        return service.getPersonalUkeyOrderDetail(orderNo)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<PersonUkeyOrder, Result<PersonUkeyOrder>>())
    }


    /**
     * 获取订单详情
     */
    fun getEnterprisePayState(orderNo : String) : Observable<EnterpriseUkeyOrder> {
        // Emits the EnterpriseUkeyOrder that UKeyPaymentView.showEnterpriseOrder takes; the
        // personal variant above feeds showPersonOrder.
        return service.getEnterpriseUkeyOrderDetail(orderNo)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<EnterpriseUkeyOrder, Result<EnterpriseUkeyOrder>>())
    }
}

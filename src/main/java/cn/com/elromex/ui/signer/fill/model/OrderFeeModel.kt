/*
 * Wraps three API calls: a fee lookup by order number, WeChat app payment creation from a
 * WXpayBean, and a UKey price lookup by credit code, each emitted with its Result wrapper removed.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.OrderFeeBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.UKeyPriceBean
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class OrderFeeModel (private val service: IyinApiService): BaseRepository<IyinApiService>(service){

    // 获取订单金额
    fun getOrderAmount(orderNo : String): Observable<OrderFeeBean>{
        // The order number goes to the enterprise fee endpoint; the emitted OrderFeeBean is the
        // type UKeyOrderView.showOrderFee takes.
        return service.getEnterpriseOrderFee(orderNo)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<OrderFeeBean, Result<OrderFeeBean>>())
    }

    // 生成微信支付单号
    fun createWxPayOrder(bean : WXpayBean) : Observable<WXpayData>{
        // Same endpoint and chain as PackageOrderModel.createWxPayOrder; the WXpayData it emits is
        // what showWxPayData takes.
        return service.createWxAppPayment(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<WXpayData, Result<WXpayData>>())
    }
    // 获取企业UKey价格
    fun getUkeyPrice(creditCode: String): Observable<UKeyPriceBean>{
        // The credit code alone selects the price; the emitted UKeyPriceBean matches
        // UKeyOrderView.showUKeyPrice.
        return service.getUkeyPrice(creditCode)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<UKeyPriceBean, Result<UKeyPriceBean>>())
    }
}

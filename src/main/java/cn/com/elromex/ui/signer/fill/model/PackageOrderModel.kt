/*
 * Wraps four package-order API calls: package detail, order initialisation, order submission and
 * WeChat app payment creation. Three unwrap the Result through dataTransformer, while submitOrder
 * passes the Result through whole.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PackageOrder
import cn.com.elromex.base.bean.PackageOrderSubmintBean
import cn.com.elromex.base.bean.PackagePayOrder
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignPackageBean
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class PackageOrderModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取签名服务套餐详情
     */
    fun getSignPackageDetail(id : String) : Observable<SignPackageBean> {
        // Emits the SignPackageBean that PackageOrderView.showSignPackage takes.
        return service.getSignPackageDetail(id)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<SignPackageBean, Result<SignPackageBean>>())
    }

    /**
     * 初始化套餐订单
     */
    fun initOrder(id : String) : Observable<PackageOrder> {
        // Issues getPackageOrderDetail with the id and emits the PackageOrder that
        // PackageOrderView.showOrder takes.
        return service.getPackageOrderDetail(id)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<PackageOrder, Result<PackageOrder>>())
    }

    /**
     * 提交套餐订单
     */
    fun submitOrder(bean : PackageOrderSubmintBean) : Observable<Result<PackagePayOrder>> {
        // No dataTransformer is applied here: the subscriber receives the whole
        // Result<PackagePayOrder> and must read the payload, and any status the Result carries,
        // itself.
        return service.submitPackageOrder(bean)
                .compose(RxSchedulers.onMainTreadObservable())
    }

    /**
     * 创建微信APP支付订单
     */
    fun createWxPayOrder(bean : WXpayBean) : Observable<WXpayData> {
        // Identical in endpoint and chain to OrderFeeModel.createWxPayOrder.
        return service.createWxAppPayment(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<WXpayData, Result<WXpayData>>())
    }
}

/*
 * Wraps four IyinApiService calls that submit enterprise or personal seal orders and save their
 * drafts. Each call is composed with RxSchedulers.ioMain() and then with the dataTransformer()
 * inherited from BaseRepository, and each method returns an Observable<Boolean>.
 * CertificatePresenter subscribes to the two draft methods.
 */
package cn.com.elromex.ui.certificate.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.EnterpriseOrder
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PersonalOrder
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.mvp.BaseRepository

import com.ljt.common.rx.RxSchedulers

class CertificateOrderModel constructor(
        private val service: IyinApiService
) : BaseRepository<IyinApiService>(service) {


    fun submitEnterpriseOrder(bean: EnterpriseOrder): Observable<Boolean> {
        return service.submitEnterpriseSealOrder(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    fun submitPersonalOrder(bean: PersonalOrder): Observable<Boolean> {
        return service.submitPersonalSealOrder(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * Uses the enterprise draft endpoint, and savePersonalOrderDraft below uses the personal one.
     */
    fun saveOrderDraft(bean: OrderInfoBean): Observable<Boolean> {
        return service.saveEnterpriseSealDraft(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    fun savePersonalOrderDraft(bean: PersonalOrderInfo) : Observable<Boolean> {
        return service.savePersonalSealDraft(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}

package cn.com.elromex.ui.certificate.model

import a.a.l

import cn.com.elromex.base.ApiService
import cn.com.elromex.base.bean.EnterpriseOrder
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PersonalOrder
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.mvp.BaseRepository

import com.ljt.library.rx.transformer.RxSchedulers

class CertificateOrderModel constructor(
        private val service: ApiService
) : BaseRepository<ApiService>(service) {


    /**
     * All four requests share the same two transformers, RxSchedulers.ioMain() then
     * dataTransformer(), in that order.
     */
    fun submitEnterpriseOrder(bean: EnterpriseOrder): l<Boolean> {
        return service.submitEnterpriseSealOrder(bean)
                .a(RxSchedulers.ioMain())
                .a(dataTransformer())
    }

    fun submitPersonalOrder(bean: PersonalOrder): l<Boolean> {
        return service.submitPersonalSealOrder(bean)
                .a(RxSchedulers.ioMain())
                .a(dataTransformer())
    }

    /**
     * Despite the generic name, this targets the enterprise seal draft endpoint; personal drafts
     * use savePersonalOrderDraft.
     */
    fun saveOrderDraft(bean: OrderInfoBean): l<Boolean> {
        return service.saveEnterpriseSealDraft(bean)
                .a(RxSchedulers.ioMain())
                .a(dataTransformer())
    }

    fun savePersonalOrderDraft(bean: PersonalOrderInfo) : l<Boolean> {
        return service.savePersonalSealDraft(bean)
                .a(RxSchedulers.ioMain())
                .a(dataTransformer())
    }

}

package cn.com.elromex.ui.my.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b

/**
 * des: 企业UKey印章删除与支付订单查询
 */
class EnterpriseUkeyModel (private val iyinService: IyinApiService) : BaseRepository<IyinApiService>(iyinService) {


    /**
     * Yields only a Boolean, and the sealId is forwarded unchanged.
     */
    fun deleteUKeySeal(sealId: String): l<Boolean> {
        return iyinService.deleteUKeySeal(sealId)
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * Yields the same EnterpriseUkeyOrder type that EnterpriseUkeyView.showEnterpriseOrder takes.
     */
    fun getEnterprisePayOrder(orderNo: String): l<EnterpriseUkeyOrder> {
        return iyinService.getEnterprisePayOrder(orderNo)
                .a(b.a.a())
                .a(dataTransformer())

    }
}

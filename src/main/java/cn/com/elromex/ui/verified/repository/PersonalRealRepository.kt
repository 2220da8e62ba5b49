package cn.com.elromex.ui.verified.repository

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.RealNameOrderInfo
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.bean.UserRealNameAuthOrder
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b_2
import d.w

/**
 * Personal real-name flow: order creation, ID image uploads, face signature, and order lookup.
 */
class PersonalRealRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取个人实名认证
     */
    fun getPersonalReal(): l<RealNameOrderInfo> {
        // dataTransformer() is applied, so the caller receives RealNameOrderInfo directly.
        return service
                .createPersonalRealName()
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }

    /**
     * 上传身份证后面照片
     *
     * @param back
     * @param orderNo
     * @param userId
     */

    fun uploadIdBack(back: w.b_2, orderNo: String, userId: String): l<RealBean> {
        // uploadIdBack calls uploadIdCardFrontOcr, so the method name and the endpoint name
        // differ.
        return service
                .uploadIdCardFrontOcr(orderNo, userId, "0.0.1", "", back)
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }

    /**
     * 上传身份证前面照片
     *
     * @param front
     * @param orderNo
     * @param userId
     */
    fun uploadIdFront(front: w.b_2, orderNo: String, userId: String): l<Result<RealBean>> {
        // uploadIdFront calls uploadIdCardBackOcr, so the names differ here too. Unlike
        // uploadIdBack, dataTransformer() is not applied, so the caller receives the whole Result.
        return service
                .uploadIdCardBackOcr(orderNo, userId, "0.0.1", "", front)
                .a(b_2.a_4.a())
    }

    /**
     * 获取实名认证资料签名--2
     */
    fun getAlive2Sign(bean: SignRequestBean): l<Alive2Bean> {
        // dataTransformer() is applied, so the caller receives Alive2Bean directly.
        return service
                .faceSignature(bean)
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }

    /**
     * 获取企业实名订单号
     *
     * @param orderNo
     */
    fun getOrderInfo(orderNo: String): l<UserRealNameAuthOrder> {
        // Looks up an existing order by orderNo. dataTransformer() is applied, so the caller
        // receives UserRealNameAuthOrder directly.
        return service
                .getEnterpriseRealNameOrder(orderNo)
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }


}

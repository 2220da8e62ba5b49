package cn.com.elromex.ui.verified.repository

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b_2
import d.w

/**
 * Image uploads for an existing order. Each call sends the order number, the user id and the fixed
 * "0.0.1" argument.
 */
class UploadRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 上传身份证前面照片
     */

    fun uploadIdFront(front: w.b_2, orderNo: String, userId: String): l<RealBean> {
        // dataTransformer() is applied, so the caller receives RealBean rather than Result.
        return service
                .uploadIdCardBackOcr(orderNo, userId, "0.0.1", "", front)
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }

    /**
     * 上传身份证后面照片
     *
     * @param orderNo
     * @param userId
     * @param back
     */
    fun uploadOperBack(back: w.b_2, orderNo: String, userId: String): l<RealBean> {
        // Note that uploadOperBack calls uploadOperatorIdCardFront, so the method name and the
        // endpoint name differ.
        return service
                .uploadOperatorIdCardFront(orderNo, userId, "0.0.1", back)
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }

    /**
     * 上传身份证后面照片
     *
     * @param orderNo
     * @param userId
     * @param front
     */
    fun uploadOperFront(front: w.b_2, orderNo: String, userId: String): l<RealBean> {
        // Note that uploadOperFront calls uploadOperatorIdCardBack, so the method name and the
        // endpoint name differ.
        return service
                .uploadOperatorIdCardBack(orderNo, userId, "0.0.1", front)
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }
}

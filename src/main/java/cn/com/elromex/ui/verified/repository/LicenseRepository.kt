package cn.com.elromex.ui.verified.repository

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.RealNameOrderInfo
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b_2
import d.w

/**
 * Business license upload and enterprise real-name order creation.
 */
class LicenseRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 上传执照
     *
     */
    fun uploadLicense(front: w.b_2, orderNo: String, userId: String): l<Result<RealBean>> {
        // dataTransformer() is not applied, so the caller receives the whole Result and must check
        // it itself.
        return service
                .uploadBusinessLicenseOcr(orderNo, userId, front)
                .a(b_2.a_4.a())
    }

    /**
     * 获取企业实名认证
     */
    fun getCompanyReal(): l<RealNameOrderInfo> {
        // Creates the enterprise order. dataTransformer() is applied, so the caller receives
        // RealNameOrderInfo directly.
        return service
                .createEnterpriseRealName()
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }


}

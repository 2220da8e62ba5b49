/*
 * Handles the enterprise license steps: it uploads the license image for an order and creates the
 * enterprise real-name order. Only getCompanyReal composes dataTransformer().
 */
package cn.com.elromex.ui.verified.repository

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.RealNameOrderInfo
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import okhttp3.MultipartBody

class LicenseRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 上传执照
     *
     */
    fun uploadLicense(front: MultipartBody.Part, orderNo: String, userId: String): Observable<Result<RealBean>> {
        // The service takes orderNo and userId before the part, which is the reverse of this
        // method's parameter order. The Result is returned unwrapped.
        return service
                .uploadBusinessLicenseOcr(orderNo, userId, front)
                .compose(RxSchedulers.ioMain())
    }

    /**
     * 获取企业实名认证
     */
    fun getCompanyReal(): Observable<RealNameOrderInfo> {
        // Takes no input and emits the RealNameOrderInfo after both transformers.
        return service
                .createEnterpriseRealName()
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }


}

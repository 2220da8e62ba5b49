/*
 * Uploads ID card images for the account holder and for an operator. Each upload sends one
 * multipart part with orderNo, userId and the constant "0.0.1". All three methods compose
 * RxSchedulers.ioMain() and dataTransformer(), so callers receive a RealBean rather than a Result.
 */
package cn.com.elromex.ui.verified.repository

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import okhttp3.MultipartBody

class UploadRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 上传身份证前面照片
     */

    fun uploadIdFront(front: MultipartBody.Part, orderNo: String, userId: String): Observable<RealBean> {
        // Unlike the operator uploads, this call also passes an empty string after "0.0.1", before
        // the part.
        return service
                .uploadIdCardBackOcr(orderNo, userId, "0.0.1", "", front)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 上传身份证后面照片
     *
     * @param orderNo
     * @param userId
     * @param back
     */
    fun uploadOperBack(back: MultipartBody.Part, orderNo: String, userId: String): Observable<RealBean> {
        // The operator calls take no empty-string argument, and the part comes last.
        return service
                .uploadOperatorIdCardFront(orderNo, userId, "0.0.1", back)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 上传身份证后面照片
     *
     * @param orderNo
     * @param userId
     * @param front
     */
    fun uploadOperFront(front: MultipartBody.Part, orderNo: String, userId: String): Observable<RealBean> {
        // Uses the same layout as uploadOperBack but a different service call.
        return service
                .uploadOperatorIdCardBack(orderNo, userId, "0.0.1", front)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }
}

/*
 * Groups the personal real-name calls to IyinApiService: creating the personal order, uploading
 * the two ID card photos, fetching face-signature data and looking up an enterprise order by
 * number. Every method composes RxSchedulers.ioMain(). All but uploadIdFront also compose
 * dataTransformer() and emit the bare bean, while uploadIdFront emits Result<RealBean>.
 */
package cn.com.elromex.ui.verified.repository

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.RealNameOrderInfo
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.bean.UserRealNameAuthOrder
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import okhttp3.MultipartBody

class PersonalRealRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取个人实名认证
     */
    fun getPersonalReal(): Observable<RealNameOrderInfo> {
        // Takes no input, so the service decides which order it creates.
        return service
                .createPersonalRealName()
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 上传身份证后面照片
     *
     * @param back
     * @param orderNo
     * @param userId
     */

    fun uploadIdBack(back: MultipartBody.Part, orderNo: String, userId: String): Observable<RealBean> {
        // Passes orderNo and userId first, then the constant "0.0.1" and an empty string, and the
        // image part last.
        return service
                .uploadIdCardFrontOcr(orderNo, userId, "0.0.1", "", back)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 上传身份证前面照片
     *
     * @param front
     * @param orderNo
     * @param userId
     */
    fun uploadIdFront(front: MultipartBody.Part, orderNo: String, userId: String): Observable<Result<RealBean>> {
        // Uses the same argument layout as uploadIdBack but skips dataTransformer(), so the Result
        // wrapper reaches the caller.
        return service
                .uploadIdCardBackOcr(orderNo, userId, "0.0.1", "", front)
                .compose(RxSchedulers.ioMain())
    }

    /**
     * 获取实名认证资料签名--2
     */
    fun getAlive2Sign(bean: SignRequestBean): Observable<Alive2Bean> {
        // The SignRequestBean goes through unchanged.
        return service
                .faceSignature(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 获取企业实名订单号
     *
     * @param orderNo
     */
    fun getOrderInfo(orderNo: String): Observable<UserRealNameAuthOrder> {
        // The order number is the only input, and the result is a UserRealNameAuthOrder.
        return service
                .getEnterpriseRealNameOrder(orderNo)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }


}

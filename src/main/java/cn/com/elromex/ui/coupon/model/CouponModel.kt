/*
 * Fetches one coupon record page from the API service for a request bean. The call is subscribed
 * on the IO scheduler, and the response then passes through the base repository's data transformer
 * before callers see it.
 */
package cn.com.elromex.ui.coupon.model

import cn.com.elromex.app.PerActivity
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CouponRecorder
import cn.com.elromex.base.bean.CouponReqBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.SchedulerProvider
import io.reactivex.Observable
import javax.inject.Inject
import retrofit2.http.Body

/**
 * 优惠券
 */
@PerActivity
class CouponModel @Inject constructor(private val service: IyinApiService)
    : BaseRepository<IyinApiService>(service) {
    /**
     * Returns a cold Observable, so nothing is sent until a caller subscribes.
     */
    fun fetchCoupon(@Body bean: CouponReqBean): Observable<CouponRecorder> {
        return service.getCouponRecordPage(bean)
                .subscribeOn(SchedulerProvider.io())
                .compose(dataTransformer())
    }

}

/*
 * Provides five calls for the user info screen: person details, enterprise details, statistics as
 * an IntegralBean, usable coupons, and switching enterprise with a SwitchParam to get a UserInfo.
 * Each call composes RxSchedulers.ioMain() and then dataTransformer(). The class holds no state,
 * so it imposes no order on these calls.
 */
package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.IntegralBean
import cn.com.elromex.base.bean.SwitchParam
import cn.com.elromex.base.bean.UserEnterpriseBean
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.UserPersonBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * description：个人中心子VM层
 */
class UserInfoModel(private val iyinService: IyinApiService) : BaseRepository<IyinApiService>(iyinService) {

    /**
     * 查询个人信息
     */
    fun getPersonDetails(): Observable<UserPersonBean> {
        return iyinService.getPersonDetails()
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 查询企业信息
     */
    fun getCompanyDetails(): Observable<UserEnterpriseBean> {
        return iyinService.getEnterpriseDetails()
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 查询积分统计
     */
    fun getSignatureTotal(): Observable<IntegralBean> {
        // The Kotlin name differs from the service method it calls, getAccountStatistics, and the
        // result is an IntegralBean.
        return iyinService.getAccountStatistics()
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 可用券列表
     * @param type 优惠券使用类型
     */
    fun getEnableCouponList(type: Int?): Observable<List<CouponRecordBean>> {
        // A null type is passed through to the service as is, and the service decides what a null
        // type means.
        return iyinService.getEnableCouponList(type)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     *
     * @param bean :切换企业信息
     */
    fun switchEnterprise(bean: SwitchParam): Observable<UserInfo> {
        // The UserInfo emitted here comes from the switch response itself, not from a separate
        // profile query.
        return iyinService.switchEnterprise(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}

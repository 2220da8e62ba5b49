package cn.com.elromex.ui.my.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.IntegralBean
import cn.com.elromex.base.bean.SwitchParam
import cn.com.elromex.base.bean.UserEnterpriseBean
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.UserPersonBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b

/**
 * description：个人中心子VM层
 */
class UserInfoModel(private val iyinService: IyinApiService) : BaseRepository<IyinApiService>(iyinService) {

    /**
     * 查询个人信息
     */
    fun getPersonDetails(): l<UserPersonBean> {
        return iyinService.personDetails()
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * 查询企业信息
     */
    fun getCompanyDetails(): l<UserEnterpriseBean> {
        return iyinService.companyDetails()
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * 查询积分统计
     */
    fun getSignatureTotal(): l<IntegralBean> {
        // Calls signatureTotal, yet the result type is IntegralBean.
        return iyinService.signatureTotal()
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * 可用券列表
     * @param type 优惠券使用类型
     */
    fun getEnableCouponList(type: Int?): l<List<CouponRecordBean>> {
        // type is nullable, and null is forwarded as is because no default use type is chosen
        // here.
        return iyinService.getEnableListByUseType(type)
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     *
     * @param bean :切换企业信息
     */
    fun switchEnterprise(bean: SwitchParam): l<UserInfo> {
        // Switching the enterprise yields a UserInfo rather than a Boolean.
        return iyinService.switchEnterprise(bean)
                .a(b.a.a())
                .a(dataTransformer())
    }

}

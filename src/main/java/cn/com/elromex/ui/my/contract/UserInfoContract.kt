/*
 * Declares the fragment callbacks of a user info screen, one for each loaded result: integral,
 * enterprise, user and person info, and a coupon list, plus one error and one message callback.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.IntegralBean
import cn.com.elromex.base.bean.UserEnterpriseBean
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.UserPersonBean
import cn.com.elromex.base.mvp.FragmentMvpView

/**
 * desc: 个人信息内容接口
 */
interface UserInfoContract {

    interface UserInfoView : FragmentMvpView {

        //获取用户积分
        fun showIntegral(integral: IntegralBean)

        //显示企业信息
        fun showEnterpriseInfo(enterprise: UserEnterpriseBean)

        fun showUserInfo(userInfo: UserInfo)

        fun showPersonInfo(personal: UserPersonBean)

        fun showCouponList(couponList: List<CouponRecordBean>)

        /**
         * One error callback is shared by every load above.
         */
        fun showUserInfoError(errorMsg: String)

        fun showUserInfoMessage(message: String)

    }

}

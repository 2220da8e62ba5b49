/*
 * Declares the two callbacks for enterprise registration: success with the returned UserInfo, or
 * error text.
 */
package cn.com.elromex.ui.register.contract

import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.mvp.ActivityMvpView

interface RegisterPwContract{
    interface View2: ActivityMvpView{
        fun onComponyRegisterSuccess(bean: UserInfo)
        fun onRegisterPwError(errorMessage: String)
    }
}

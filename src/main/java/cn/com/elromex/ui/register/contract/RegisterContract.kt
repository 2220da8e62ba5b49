/*
 * Declares the callbacks the registration screen receives: one success and one error callback for
 * registration, and a result and an error callback each for code verification and enterprise-name
 * checks.
 */
package cn.com.elromex.ui.register.contract

import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * 注册
 *
 */
interface RegisterContract{
    interface View2 : ActivityMvpView {

        fun onRegisterSuccess(bean: UserInfo)

        fun onEnableResult(enable: Boolean,tips:String)

        fun onVerifyResult(success: Boolean)

        fun onRegisterError(errorMessage: String)

        fun onVerifyError(errorMessage: String)

        fun onEnableError(errorMessage: String)
    }
}

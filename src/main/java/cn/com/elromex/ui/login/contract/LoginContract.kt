/*
 * Defines what a login screen must handle: user info after a successful login, a fetched WeChat
 * openId, a verification result, and separate error messages for login, binding and openId lookup.
 */
package cn.com.elromex.ui.login.contract

import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.mvp.ActivityMvpView

interface LoginContract {

    /**
     * Verify failures and WeChat bind failures both go to showBindError.
     */
    interface View2 : ActivityMvpView {
        fun showUserInfo(userInfo: UserInfo)

        fun showLoginError(message: String)

        fun showBindError(message: String)

        fun onOpenIdFetched(openId: String)

        fun onVerifyResult(success: Boolean)

        fun showOpenIdError(message: String)

    }
}

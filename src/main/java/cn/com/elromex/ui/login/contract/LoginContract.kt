package cn.com.elromex.ui.login.contract

import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.mvp.ActivityMvpView

interface LoginContract {

    /**
     * Login, bind and verify failures each have their own error callback.
     */
    interface View2 : ActivityMvpView {
        fun showUserInfo(userInfo: UserInfo)

        fun showLoginError(message: String)

        fun showBindError(message: String)

        fun showMessage(msg: String)

        fun showLoading(active: Boolean)

        fun showVerifyError(message: String)

    }
}

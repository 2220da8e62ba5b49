package cn.com.elromex.ui.signer.signer.contract

import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface SignerContract {
    /**
     * Three error callbacks let the view tell failures apart instead of sharing one handler.
     */
    interface View : ActivityMvpView {
        fun showSignResult(bean: SignResultBean)
        fun showError(msg: String)
        fun showInfoError(msg: String)
        fun showFieldError(msg: String)
    }
}

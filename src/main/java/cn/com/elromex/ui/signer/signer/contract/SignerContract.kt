package cn.com.elromex.ui.signer.signer.contract

import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface SignerContract {
    /**
     * showSignInfoResult gets the saved contract id; two error callbacks let the view tell the
     * signing-info and field failures apart.
     */
    interface View2 : ActivityMvpView {
        fun showSignResult(bean: SignResultBean)
        fun showSignInfoResult(msg: String)
        fun showInfoError(msg: String)
        fun showFieldError(msg: String)
    }
}

/*
 * Declares the callbacks a contract-creation screen gets: sign field positions, signature and
 * template details, sign results from normal and temporary fields, SMS verification outcomes and
 * status codes.
 */
package cn.com.elromex.ui.signer.signer.contract

import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureDetailBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface CreateContract {
    interface View2 : ActivityMvpView {
        fun showContractPosition(bean: DetailPosBean)
        fun showSignResult(bean: SignResultBean)
        fun showSignatureDetail(bean: SignatureDetailBean)
        fun showTemplateDetail(bean: TemplateDetailBean)
        fun showStatus(status: Int, message: String)
        fun showTemporaryFieldResult(bean: SignResultBean)
        fun showError(msg: String)
        /**
         * Kept apart from showError, so the view can handle verification failures differently.
         */
        fun showVerifyError(msg: String)
        fun showVerifyResult(result: Boolean)
    }
}

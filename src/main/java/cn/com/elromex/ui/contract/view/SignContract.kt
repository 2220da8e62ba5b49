/*
 * Declares the activity callbacks of the signing screen: signature positions, template detail, the
 * signing result, and the outcome of the SMS code check, plus a general error hook that takes a
 * code and a message.
 */
package cn.com.elromex.ui.contract.view

import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface SignContract {

    interface View2 : ActivityMvpView {

        fun showError(code: Int, message: String)

        fun showDetailPos(bean: DetailPosBean)


        fun showSignResult(result: SignResultBean)

        fun showTemplateDetail(bean: TemplateDetailBean)

        fun showVerifyError(message: String)

        /**
         * Receives the Boolean that SignModel.getVerification emits after dataTransformer.
         */
        fun showVerifyResult(isCodeOK : Boolean)
    }
}

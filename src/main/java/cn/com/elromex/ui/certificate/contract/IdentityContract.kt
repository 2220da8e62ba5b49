/*
 * Declares View2 callbacks for an upload result or failure, an error message, and a Boolean for
 * advancing.
 */
package cn.com.elromex.ui.certificate.contract

import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.mvp.ActivityMvpView

interface IdentityContract {
    interface View2 : ActivityMvpView {
        fun onUploadSuccess(result: CertificateFilePath)

        fun onUploadFailed(message: String)

        fun showError(message: String)

        fun goNextStep(result: Boolean)
    }
}

/*
 * Declares View2 callbacks for an upload result or failure and a submit result or failure.
 */
package cn.com.elromex.ui.certificate.contract

import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.mvp.ActivityMvpView

interface UpAgentContract {
    interface View2 : ActivityMvpView {

        fun onUploadSuccess(path: CertificateFilePath)
        fun onUploadFailure(message: String)
        fun onSubmitFailure(message: String)
        fun onSubmitSuccess(result: Boolean)

    }
}

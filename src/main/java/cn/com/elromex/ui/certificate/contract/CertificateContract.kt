/*
 * Declares the View2 callbacks CertificatePresenter reports to: download path, progress and
 * length, upload results and errors, and order-save results and errors.
 */
package cn.com.elromex.ui.certificate.contract

import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.mvp.ActivityMvpView

interface CertificateContract {
    interface View2 : ActivityMvpView {

        fun showFilePath(path: String)
        fun showProgress(percent: Long)
        fun setTotalLength(length: Long)
        /**
         * Receives non-success HTTP responses and read or write exceptions, while
         * showDownloadFailure receives OkHttp onFailure errors.
         */
        fun showDownloadError(message: String)
        fun showDownloadFailure(message: String)
        fun showUploadError(message: String)
        fun showUploadResult(path: CertificateFilePath)
        fun showOrderError(message: String)
        fun showOrderResult(result: Boolean)
    }
}

package cn.com.elromex.ui.certificate.contract

import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.mvp.ActivityMvpView

interface CertificateContract {
    interface View2 : ActivityMvpView {

        fun showFilePath(string: String)
        /**
         * Receives a whole percentage from 0 to 100, computed over bytes written including any
         * resumed offset.
         */
        fun showProgress(int: Long)
        fun setTotalLength(long: Long)
        fun showDownloadError(string: String)
        fun showDownloadFailure(string: String)
        fun showUploadError(string: String)
        fun showUploadResult(path: CertificateFilePath)
        fun showOrderError(string: String)
        fun showOrderResult(result: Boolean)
    }
}

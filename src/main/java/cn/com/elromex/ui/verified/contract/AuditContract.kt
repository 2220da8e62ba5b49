/*
 * Declares the Activity view callbacks for the audit screen: plain error and message strings, the
 * bare RealNameAuditResult, and the public transfer data, which arrives still wrapped in Result.
 */
package cn.com.elromex.ui.verified.contract

import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.bean.RealNameAuditResult
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.ActivityMvpView

interface AuditContract {
    interface AuditView : ActivityMvpView {

        fun showError(message: String)

        fun showMessage(message: String)

        /**
         * 当获取到审核结果时
         *
         * @param result
         */
        fun onAuditResult(result: RealNameAuditResult)

        /**
         * 当获取到公对公信息时
         *
         * @param result
         */
        fun onPublicTransferResult(result: Result<PublicTransferResult>)

    }
}

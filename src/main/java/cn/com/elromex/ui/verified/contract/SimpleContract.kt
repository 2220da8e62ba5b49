package cn.com.elromex.ui.verified.contract

import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * Minimal Activity view: an error message plus the submit success callback.
 */
interface SimpleContract {
    interface SimpleView : ActivityMvpView {

        fun showError(message: String)

        /**
         * Receives the Boolean emitted when the audit materials are submitted.
         */
        fun onSubmitSuccess(result: Boolean)
    }
}

package cn.com.elromex.ui.verified.contract

import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * Minimal Activity view: an error message plus the submit success callback.
 */
interface StatusContract {
    interface StatusView : ActivityMvpView {

        fun showError(message: String)

        fun onSubmitSuccess(result: Boolean)
    }
}

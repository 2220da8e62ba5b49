package cn.com.elromex.ui.verified.contract

import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * Minimal Activity view: an error message plus a loading toggle.
 */
interface SimpleContract {
    interface SimpleView : ActivityMvpView {

        fun showError(message: String)

        /**
         * true shows the loading state and false hides it.
         */
        fun setLoading(active: Boolean)
    }
}

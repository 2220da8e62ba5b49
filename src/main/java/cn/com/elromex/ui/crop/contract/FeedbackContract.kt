/*
 * Declares the feedback view callbacks: one for a text message and one for a submission success
 * flag.
 */
package cn.com.elromex.ui.crop.contract

import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * 意见反馈
 */
interface FeedbackContract {
    interface View : ActivityMvpView {
        fun showMessage(message: String)
        fun showSubmitResult(success: Boolean)


    }
}

/*
 * Sends feedback through the injected model and reports the result to the view, with the request
 * bound to the activity lifecycle. On success it hides the loading dialog and shows the Boolean
 * result. On failure it hides the dialog and shows a user message built from the error. This
 * presenter never shows the dialog itself.
 */
package cn.com.elromex.ui.crop.presenter

import cn.com.elromex.app.PerActivity
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.crop.contract.FeedbackContract
import cn.com.elromex.ui.crop.model.FeedbackModel
import javax.inject.Inject
import okhttp3.MultipartBody

/**
* 意见反馈
 */
@PerActivity
class FeedbackPresenter @Inject constructor(view: FeedbackContract.View) : BasePresenter<FeedbackContract.View>(view) {

    /**
     * This is set by field injection after construction, so calling sendFeedback before injection
     * makes the lateinit read throw.
     */
    @Inject
    lateinit var feedbackModel: FeedbackModel

    fun sendFeedback(content: String,fileItem: MutableList<MultipartBody.Part>) {
        feedbackModel.submitFeedback(content,fileItem)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({ success ->
                    view.hideLoaddingDilog()
                    view.showSubmitResult(success)
                }) { e ->
                    view.hideLoaddingDilog()
                    // The error is converted against the current activity before it reaches
                    // showMessage.
                    view.showMessage(ErrorMessages.toUserMessage(view.getActivity(), e))
                }

    }

}

/*
 * Fetches one message's detail by id through the model and, bound to the view's activity lifecycle
 * via LifecycleUtils, passes either the result or a user-readable error message to the view.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.contract.MessageDetailContract
import cn.com.elromex.ui.my.model.MessageDetailModel

class MessageDetailPresenter(view: MessageDetailContract.MessageDetailView) :
    BasePresenter<MessageDetailContract.MessageDetailView>(view) {
    /**
     * Must be assigned before loadMessageDetail is called, or Kotlin throws on access.
     */
    lateinit var msgModel: MessageDetailModel

    fun loadMessageDetail(id: String) {
        msgModel.getMessageDetail(id)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({
                view.showMessageDetail(it)
            },{
                view.showDetailError(ErrorMessages.toUserMessage(view.getActivity(),it))
            })

    }
}

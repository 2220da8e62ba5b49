/*
 * Drives a message list screen by loading message records, deleting messages and checking the
 * unread flag, each as a model request whose outcome is forwarded to the view. Every request is
 * composed with the activity-bound transformer from LifecycleUtils before subscribing, and
 * failures are turned into user-readable text by ErrorMessages.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.MessageReqBean
import cn.com.elromex.base.bean.MsgUpdateBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.home.model.HomeModel
import cn.com.elromex.ui.my.contract.MessageListContract
import cn.com.elromex.ui.my.model.MessageListModel

class MessagePresenter2(view: MessageListContract.MessageListView) :
    BasePresenter<MessageListContract.MessageListView>(view) {
    lateinit var msgModel: MessageListModel
    /**
     * Both models are lateinit and must be assigned before the matching method runs; homeModel is
     * used only by checkUnreadMessages.
     */
    lateinit var homeModel: HomeModel

    fun loadMessageRecords(bean: MessageReqBean) {
        msgModel.getMessageList(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({
                view.showMessageRecords(it)
            },{
                view.showListError(ErrorMessages.toUserMessage(view.getActivity(),it))
            })

    }

    fun deleteMessages(bean: MsgUpdateBean) {
        // The dialog is hidden in both callbacks, so it is not left open after either outcome.
        view.showLoaddingDilog()
        msgModel.deleteMessage(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({
                view.hideLoaddingDilog()
                view.showDeleteResult(it)
            },{
                view.hideLoaddingDilog()
                view.showListMessage(ErrorMessages.toUserMessage(view.getActivity(),it))
            })

    }

    // The view is notified the same way whether the request succeeds or fails
    fun checkUnreadMessages() {
        homeModel.fetchUnreadFlag()
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({
                view.onUnreadChecked()
            },{
                view.onUnreadChecked()
            })
    }
}

/*
 * Fills the message center screen with three kinds of data: unread info from MessageModel, the
 * first contract notice from CompactNoticeModel, and the first record of two message queries from
 * MessageListModel. Each load is bound to the view's activity lifecycle and runs on its own, with
 * no state shared between them. Only the unread-info load reports failures to the view. The three
 * list loads drop their errors through private no-op consumers, so on failure the view shows
 * nothing for that section.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.MessageReqBean
import cn.com.elromex.base.bean.NoticePageBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.my.contract.MessageContract
import cn.com.elromex.ui.my.model.CompactNoticeModel
import cn.com.elromex.ui.my.model.MessageListModel
import cn.com.elromex.ui.my.model.MessageModel
import io.reactivex.functions.Consumer

class MessagePresenter (view: MessageContract.MessageView) : BasePresenter<MessageContract.MessageView>(view) {
    /**
     * All three models are lateinit and must be set before the matching load method is called.
     */
    lateinit var messageCenterModel: MessageModel
    lateinit var contractNoticeModel: CompactNoticeModel
    lateinit var msgModel: MessageListModel

    /**
     * Load message center information
     * */
    fun  loadMessageCenter(){
        messageCenterModel.getUnreadInfo()
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.showUnreadInfo(it)
                        },{
                            view.showMessageError(ErrorMessages.toUserMessage(view.getActivity(),it))
                        })
    }

    /**
     * Load the first contract notice for message center
     * */
    fun loadContractNotice(){
        contractNoticeModel.getContractNotices(NoticePageBean(1,1))
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            // Only records[0] of the response is used, and an empty records list
                            // leaves the view untouched.
                            if (!it.records.isEmpty()){
                                view.showCompactNotice(it.records[0])
                            }
                        },NoticeErrorIgnorer
                )
    }

    /**
     * Load the first message record of query kind 1
     * */
    fun loadUnreadMessages(){
        // The two message queries differ only in the fourth MessageReqBean argument, which is 1
        // here and 2 in loadReadMessages, and both pass the stored UserPrefs.userId.
        msgModel.getMessageList(MessageReqBean(-1,1,1,1,UserPrefs.userId))
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            if (!it.records.isEmpty()){
                                view.showMessageRecord(it.records[0])
                            }
                        },MessageRecordErrorIgnorer
                )
    }

    /**
     * Load the first message record of query kind 2
     * */
    fun loadReadMessages(){
        msgModel.getMessageList(MessageReqBean(-1,1,1,2,UserPrefs.userId))
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            if (!it.records.isEmpty()){
                                view.showMessageRead(it.records[0])
                            }
                        },
                        MessageReadErrorIgnorer
                )
    }
    /**
     * These are named no-op error consumers. Passing one to subscribe keeps RxJava from sending an
     * unhandled error to its global error handler, which crashes the app by default.
     */
    private object MessageRecordErrorIgnorer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            // ignore
        }
    }
    private object NoticeErrorIgnorer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            // ignore
        }
    }
    private object MessageReadErrorIgnorer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            // ignore
        }
    }


}

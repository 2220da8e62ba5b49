package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.MessageRecords
import cn.com.elromex.base.bean.MsgDeletedBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 *通知消息列表
 */
interface MessageListContract {

    interface MessageListView : ActivityMvpView {

        fun showMessageRecords(records: MessageRecords)

        fun showDeleteResult(bean: MsgDeletedBean)

        fun showListError(msg: String)

        /**
         * Called once the unread-flag check finishes, whether it succeeded or failed.
         */
        fun onUnreadChecked()

        fun showListMessage(msg: String)

    }

}

/*
 * Declares the callbacks of a message-centre screen that shows a CompactNoticeBean, unread counts
 * in a MessageCenterBean and MessageRecord data, with one shared error callback.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.CompactNoticeBean
import cn.com.elromex.base.bean.MessageCenterBean
import cn.com.elromex.base.bean.MessageRecord
import cn.com.elromex.base.mvp.ActivityMvpView
import java.text.ParseException

/**
 *消息中心首页
 */
interface MessageContract {

    interface MessageView : ActivityMvpView {

        /**
         * Three callbacks declare ParseException, so a Java caller must catch or declare it.
         */
        @Throws(ParseException::class)
        fun showCompactNotice(bean: CompactNoticeBean)

        fun showUnreadInfo(bean: MessageCenterBean)

        @Throws(ParseException::class)
        fun showMessageRecord(bean: MessageRecord)

        @Throws(ParseException::class)
        fun showMessageRead(bean: MessageRecord)

        fun showMessageError(msg: String)

    }

}

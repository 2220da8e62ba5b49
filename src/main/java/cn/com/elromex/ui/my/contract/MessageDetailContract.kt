/*
 * Declares the two callbacks of a detail screen: one for a loaded MsgDetailBean and one for an
 * error message.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.MsgDetailBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 *通知消息详情
 */
interface MessageDetailContract {

    interface MessageDetailView : ActivityMvpView {

        fun showMessageDetail(bean: MsgDetailBean)

        fun showDetailError(msg: String)

    }

}

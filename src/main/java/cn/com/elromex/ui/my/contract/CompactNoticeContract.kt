/*
 * Declares the screen callbacks for a notice list: a loaded CompactNoticeResult, the delete and
 * read results, and separate error and message callbacks.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.CompactNoticeResult
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 *契约到期提醒模块
 */
interface CompactNoticeContract {

    interface CompactNoticeView : ActivityMvpView {

        fun showNoticeList(result: CompactNoticeResult)

        fun showNoticeListError(errorMsg: String)

        fun showDeleteError(errorMsg: String)

        fun showNoticeMessage(msg: String)

        fun onDeleteResult(deleted: Boolean)

        fun onReadResult(read: Boolean)

    }

}

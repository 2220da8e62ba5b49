package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.CompactNoticeResult
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 *契约到期提醒模块
 */
interface CompactNoticeContract {

    /**
     * View callbacks for the contract milestone notice list, covering list, delete, read, refresh
     * and empty state.
     */
    interface CompactNoticeView : ActivityMvpView {

        fun showNoticeList(result: CompactNoticeResult)

        /**
         * Takes a String, although CompactNoticeModel.deleteNotices emits a Boolean.
         */
        fun showDeleteSuccess(bean: String)

        fun showReadSuccess(bean: String)

        fun showNoticeMessage(msg: String)

        fun setListEmpty(empty: Boolean)

        fun setRefreshing(refresh: Boolean)

    }

}

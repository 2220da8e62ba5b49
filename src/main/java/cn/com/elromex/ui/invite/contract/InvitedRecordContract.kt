/*
 * Defines what the invite-record screen must handle. Records and summary each have their own
 * success and error callback, so one can fail while the other still shows.
 */
package cn.com.elromex.ui.invite.contract

import cn.com.elromex.base.bean.InviteRegisterList
import cn.com.elromex.base.bean.InviteSummary
import cn.com.elromex.base.mvp.ActivityMvpView

interface InvitedRecordContract {

    interface View : ActivityMvpView {
        fun showRecords(list: InviteRegisterList)

        fun showSummary(summary: InviteSummary)

        fun showSummaryError(message: String)

        fun showRecordsError(message: String)

    }
}

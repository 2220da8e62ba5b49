/*
 * Declares the single inject call that takes an InvitedRecordActivity.
 */
package cn.com.elromex.ui.invite.component

import cn.com.elromex.ui.invite.InvitedRecordActivity

interface InvitedRecordInjector {
    fun inject(activity: InvitedRecordActivity)
}

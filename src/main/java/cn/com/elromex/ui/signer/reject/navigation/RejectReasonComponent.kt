/*
 * Declares the inject entry point for RejectReasonActivity.
 */
package cn.com.elromex.ui.signer.reject.navigation

import cn.com.elromex.ui.signer.reject.RejectReasonActivity

interface RejectReasonComponent {
    fun inject(activity: RejectReasonActivity)
}

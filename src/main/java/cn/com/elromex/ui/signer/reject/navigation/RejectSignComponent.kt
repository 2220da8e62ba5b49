/*
 * Declares the inject entry point for RejectSignActivity.
 */
package cn.com.elromex.ui.signer.reject.navigation

import cn.com.elromex.ui.signer.reject.RejectSignActivity

interface RejectSignComponent {

    fun inject(activity: RejectSignActivity)

}

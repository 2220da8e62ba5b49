/*
 * Declares a single handler that receives a CreatedSignActivity to act on.
 */
package cn.com.elromex.ui.signer.signer.callback

import cn.com.elromex.ui.signer.signer.CreatedSignActivity

interface CreatedSignCallback {

    fun handle(activity: CreatedSignActivity)
}

/*
 * Declares a single handler that receives an AddSignerActivity to act on.
 */
package cn.com.elromex.ui.signer.signer.callback

import cn.com.elromex.ui.signer.signer.AddSignerActivity

interface AddSignerCallback {

    fun handle(activity: AddSignerActivity)
}

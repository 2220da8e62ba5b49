/*
 * Declares a single handler that receives a SignerListActivity to act on.
 */
package cn.com.elromex.ui.signer.signer.callback

import cn.com.elromex.ui.signer.signer.SignerListActivity

interface SignerListCallback {

    fun handle(activity: SignerListActivity)
}

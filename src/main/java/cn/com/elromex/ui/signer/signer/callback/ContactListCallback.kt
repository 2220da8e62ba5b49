/*
 * Declares a single handler that receives a ContactListActivity to act on.
 */
package cn.com.elromex.ui.signer.signer.callback

import cn.com.elromex.ui.signer.signer.ContactListActivity

interface ContactListCallback {

    fun handle(activity: ContactListActivity)
}

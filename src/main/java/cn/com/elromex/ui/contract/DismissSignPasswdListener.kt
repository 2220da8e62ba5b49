/*
 * Cancel listener whose onCancel simply dismisses the SignPasswdDialog passed to it.
 */
package cn.com.elromex.ui.contract

import cn.com.elromex.view.SignPasswdDialog

class DismissSignPasswdListener : SignPasswdDialog.CancelListener {
    override fun onCancel(signPasswdDialog: SignPasswdDialog) {
        signPasswdDialog.dismiss()
    }
}

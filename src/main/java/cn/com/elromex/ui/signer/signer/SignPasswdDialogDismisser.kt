/*
 * Cancel listener that simply dismisses the SignPasswdDialog it is called with.
 */
package cn.com.elromex.ui.signer.signer

import cn.com.elromex.view.SignPasswdDialog

class SignPasswdDialogDismisser : SignPasswdDialog.CancelListener {
    override fun onCancel(dialog: SignPasswdDialog) {
        dialog.dismiss()
    }
}

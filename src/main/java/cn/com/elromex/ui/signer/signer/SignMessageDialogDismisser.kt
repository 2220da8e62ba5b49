/*
 * Cancel listener that simply dismisses the SignMessageDialog it is called with.
 */
package cn.com.elromex.ui.signer.signer

import cn.com.elromex.view.SignMessageDialog

class SignMessageDialogDismisser : SignMessageDialog.CancelListener {
    override fun onCancel(dialog: SignMessageDialog) {
        dialog.dismiss()
    }
}

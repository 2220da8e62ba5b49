/*
 * Cancel listener whose onCancel simply dismisses the SignMessageDialog it receives.
 */
package cn.com.elromex.ui.contract

import cn.com.elromex.view.SignMessageDialog

class DismissSignMessageListener : SignMessageDialog.CancelListener {
    override fun onCancel(signMessageDialog: SignMessageDialog) {
        signMessageDialog.dismiss()
    }
}

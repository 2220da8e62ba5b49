/*
 * Cancel listener that simply dismisses the NormalDialog it is called with.
 */
package cn.com.elromex.ui.signer.signer

import cn.com.elromex.view.NormalDialog

class NormalDialogDismisser : NormalDialog.CancelListener {
    override fun onClick(dialog: NormalDialog) {
        dialog.dismiss()
    }
}

/*
 * Confirm listener for NormalDialog that only dismisses the dialog.
 */
package cn.com.elromex.ui.verified

import cn.com.elromex.view.NormalDialog

class DialogDismisser : NormalDialog.ConfirmListener {
    override fun onClick(dialog: NormalDialog) {
        dialog.dismiss()
    }
}

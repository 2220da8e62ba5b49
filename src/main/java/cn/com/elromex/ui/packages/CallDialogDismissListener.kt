/*
 * Closes the customer-service call dialog when its cancel button is tapped.
 */
package cn.com.elromex.ui.packages

import cn.com.elromex.view.NormalDialog

internal class CallDialogDismissListener : NormalDialog.CancelListener {
    override fun onClick(dialog: NormalDialog) {
        dialog.dismiss()
    }
}

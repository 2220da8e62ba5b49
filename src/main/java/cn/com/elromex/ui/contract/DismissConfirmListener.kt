/*
 * Confirm listener that just dismisses whichever ConfirmDialog it is handed.
 */
package cn.com.elromex.ui.contract

import cn.com.elromex.view.ConfirmDialog

class DismissConfirmListener : ConfirmDialog.ConfirmListener {
    override fun onClick(confirmDialog: ConfirmDialog) {
        confirmDialog.dismiss()
    }
}

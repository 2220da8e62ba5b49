/*
 * Cancel listener that just closes the NormalDialog passed to its click callback.
 */
package cn.com.elromex.ui.contract

import cn.com.elromex.view.NormalDialog

class DismissNormalDialogListener : NormalDialog.CancelListener {
    override fun onClick(normalDialog: NormalDialog) {
        normalDialog.dismiss()
    }
}

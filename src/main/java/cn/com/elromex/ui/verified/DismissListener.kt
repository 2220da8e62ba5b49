/*
 * Shared dialog button listener whose only action is to close the dialog that was clicked.
 */
package cn.com.elromex.ui.verified

import android.content.DialogInterface

object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()   // 关闭 Dialog
    }
}

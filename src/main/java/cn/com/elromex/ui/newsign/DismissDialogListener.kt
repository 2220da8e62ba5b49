/*
 * Dialog button listener that only dismisses its dialog, used for the permission dialog's cancel
 * button.
 */
package cn.com.elromex.ui.newsign

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) =
            dialog.dismiss()
}

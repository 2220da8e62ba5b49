/*
 * Cancel handler for the storage permission dialog; it only dismisses the dialog.
 */
package cn.com.elromex.ui.newsign

import android.content.DialogInterface

internal object DismissStorageDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

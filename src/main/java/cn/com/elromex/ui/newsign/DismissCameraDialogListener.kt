/*
 * Cancel handler for the camera permission dialog; it only dismisses the dialog.
 */
package cn.com.elromex.ui.newsign

import android.content.DialogInterface

internal object DismissCameraDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/*
 * Implements a click listener that closes the dialog it is attached to.
 */
package cn.com.elromex.ui.newsign

import android.content.DialogInterface

internal object DismissCameraDialogListener2 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}

/*
 * Android dialog click listener that simply dismisses whichever dialog was clicked.
 */
package cn.com.elromex.ui.certificate

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

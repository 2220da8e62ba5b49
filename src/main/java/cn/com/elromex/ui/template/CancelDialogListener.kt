/*
 * Dialog button listener that just dismisses its dialog, if one is given.
 */
package cn.com.elromex.ui.template

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di?.dismiss()
    }
}

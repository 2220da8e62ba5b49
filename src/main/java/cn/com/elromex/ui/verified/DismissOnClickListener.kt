/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package cn.com.elromex.ui.verified

import android.content.DialogInterface

object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}

/*
 * Stateless click listener that only dismisses the dialog whose button was pressed.
 */
package cn.com.elromex.ui.home

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}

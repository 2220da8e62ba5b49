/*
 * Hint dialog built from dialog_finger_guide_layout with cancel and confirm buttons. After the
 * constructor binds the views, chained calls set cancelability and the two click listeners, and
 * each call returns the same dialog.
 */
package cn.com.elromex.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R

class FingerHintDialog(context: Context) : Dialog(context) {
    @BindView(R.id.tv_tile)
    lateinit var tvTile: TextView
    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView
    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView

    init {
        val dialogView = View.inflate(context, R.layout.dialog_finger_guide_layout, null)
        window.setContentView(dialogView)
        ButterKnife.bind(this, dialogView)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Passing false stops the back key and outside touches from closing the dialog, which leaves
     * the button listeners as the way to close it.
     */
    fun cancelable(isCancel: Boolean): FingerHintDialog {
        super.setCancelable(isCancel)
        return this
    }


    interface CancelListener {
        fun onClick(dialog: FingerHintDialog)
    }

    fun onCancelClick(listener: CancelListener): FingerHintDialog {
        tvCancel.setOnClickListener { listener.onClick(this) }
        return this
    }

    interface ConfirmListener {
        fun onClick(dialog: FingerHintDialog)
    }

    /**
     * Replaces any earlier confirm handler. The listener receives this dialog, which stays open
     * unless the listener dismisses it.
     */
    fun onConfirmClick(listener: ConfirmListener): FingerHintDialog {
        tvConfirm.setOnClickListener { listener.onClick(this) }
        return this
    }


}

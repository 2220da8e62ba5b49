/*
 * Delete-confirmation dialog with cancel and confirm buttons: init inflates dialog_deleted_layout
 * and binds four views. Chainable setters then fill the title and message and attach one listener
 * per button before show().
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

/**
 * Titles:确认删除提示框
 */
class DeletedDialog(context: Context) : Dialog(context) {
    @BindView(R.id.tv_tile)
    lateinit var tvTile: TextView
    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView
    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView

    init {
        val dialogView = View.inflate(context, R.layout.dialog_deleted_layout, null)
        window.setContentView(dialogView)
        ButterKnife.bind(this, dialogView)
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // instead of the default dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    fun title(string: String): DeletedDialog {
        tvTile.text = string
        return this
    }


    fun message(string: String): DeletedDialog {
        tvMessage.text = string
        return this
    }


    interface CancelListener {
        fun onClick(dialog: DeletedDialog)
    }

    /**
     * Neither button closes the dialog by itself here; each listener receives the dialog and
     * decides whether to dismiss it. A second call replaces the earlier listener.
     */
    fun onCancelClick(listener: CancelListener): DeletedDialog {
        tvCancel.setOnClickListener { listener.onClick(this) }
        return this
    }


    interface ConfirmListener {
        fun onClick(dialog: DeletedDialog)
    }

    fun onConfirmClick(listener: ConfirmListener): DeletedDialog {
        tvConfirm.setOnClickListener { listener.onClick(this) }
        return this
    }


}

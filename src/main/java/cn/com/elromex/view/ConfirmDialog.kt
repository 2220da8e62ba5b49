/*
 * Chainable single-button dialog: the constructor inflates dialog_confirm_layout into the window
 * and binds its views. The title, message and cancel setters each return the same instance, so a
 * caller can configure it, attach a confirm listener and call show() in one chain.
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

class ConfirmDialog(context: Context) : Dialog(context) {
    @BindView(R.id.tv_tile)
    lateinit var tvTile: TextView
    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView

    init {
        val dialogView = View.inflate(context, R.layout.dialog_confirm_layout, null)
        window.setContentView(dialogView)
        // Binding must follow inflation and come before any setter, because every setter touches a
        // lateinit view that stays unset until this call.
        ButterKnife.bind(this, dialogView)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    fun cancelable(isCancel: Boolean): ConfirmDialog {
        super.setCancelable(isCancel)
        return this
    }


    /**
     * Takes a View visibility constant such as View.GONE, not a boolean.
     */
    fun titleVisibility(isVisibility: Int): ConfirmDialog {
        tvTile.visibility = isVisibility
        return this
    }

    fun title(string: String): ConfirmDialog {
        tvTile.text = string
        return this
    }

    fun titleRes(resId: Int): ConfirmDialog {
        tvTile.text = context.getString(resId)
        return this
    }

    fun message(string: String): ConfirmDialog {
        tvMessage.text = string
        return this
    }

    fun messageRes(resId: Int): ConfirmDialog {
        tvMessage.text = context.getString(resId)
        return this
    }


    interface ConfirmListener {
        fun onClick(dialog: cn.com.elromex.view.ConfirmDialog)
    }

    /**
     * Replaces any earlier confirm listener. The click does not dismiss the dialog here, so the
     * listener is handed the dialog to close it.
     */
    fun onConfirmClick(listener: cn.com.elromex.view.ConfirmDialog.ConfirmListener): cn.com.elromex.view.ConfirmDialog {
        tvConfirm.setOnClickListener { listener.onClick(this) }
        return this
    }


}

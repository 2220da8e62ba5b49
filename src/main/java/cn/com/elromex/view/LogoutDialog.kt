/*
 * Logout confirmation dialog built from dialog_logout_layout with a title, a message, and cancel
 * and confirm buttons. init binds the views, then chainable setters configure text, cancelability
 * and the two click listeners before show().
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

class LogoutDialog(context: Context) : Dialog(context) {
    @BindView(R.id.tv_title)
    lateinit var tvTile: TextView
    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView
    /**
     * ButterKnife requires a view with id tv_canccel in dialog_logout_layout, and bind throws if
     * it is missing.
     */
    @BindView(R.id.tv_canccel)
    lateinit var tvCancel: TextView
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView

    init {
        val dialogView = View.inflate(context, R.layout.dialog_logout_layout, null)
        window.setContentView(dialogView)
        ButterKnife.bind(this, dialogView)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    fun cancelable(isCancel: Boolean): LogoutDialog {
        super.setCancelable(isCancel)
        return this
    }


    fun title(string: String): LogoutDialog {
        tvTile.text = string
        return this
    }


    fun message(string: String): LogoutDialog {
        tvMessage.text = string
        return this
    }


    interface CancelListener {
        fun onClick(dialog: LogoutDialog)
    }

    /**
     * Each listener gets this dialog so it can dismiss it. The click itself leaves the dialog
     * open, and a later call replaces the earlier listener.
     */
    fun onCancelClick(listener: CancelListener): LogoutDialog {
        tvCancel.setOnClickListener { listener.onClick(this) }
        return this
    }


    interface ConfirmListener {
        fun onClick(dialog: LogoutDialog)
    }

    fun onConfirmClick(listener: ConfirmListener): LogoutDialog {
        tvConfirm.setOnClickListener { listener.onClick(this) }
        return this
    }


}

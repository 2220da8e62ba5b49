/*
 * General two-button dialog built from dialog_normal_layout: init inflates the layout and binds
 * the title, message, cancel, divider and confirm views. Chainable setters change texts,
 * visibility, cancel rules and click listeners. Each returns this same dialog, so calls can be
 * chained before show().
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

class NormalDialog(context: Context) : Dialog(context) {


    @BindView(R.id.tv_title)
    lateinit var tvTile: TextView
    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView
    @BindView(R.id.tv_canccel)
    lateinit var tvCancel: TextView
    /**
     * Divider next to the cancel button; cancelVisibility keeps it in step with that button.
     */
    @BindView(R.id.view_line)
    lateinit var viewLine: View
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView

    init {
        val dialogView = View.inflate(context, R.layout.dialog_normal_layout, null)
        window.setContentView(dialogView)
        ButterKnife.bind(this, dialogView)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    fun cancelable(isCancel: Boolean): NormalDialog {
        super.setCancelable(isCancel)
        return this
    }

    /**
     * Affects only outside touches. In Android's Dialog, setting true also makes the dialog
     * cancelable, while false leaves back-key cancelling as cancelable set it.
     */
    fun canceledOnTouchOutside(isCancel: Boolean): NormalDialog {
        super.setCanceledOnTouchOutside(isCancel)
        return this
    }

    fun titleVisibility(visibility: Int): NormalDialog {
        tvTile.visibility = visibility
        return this
    }

    fun title(string: String): NormalDialog {
        tvTile.text = string
        return this
    }

    fun titleRes(resId: Int): NormalDialog {
        tvTile.text = context.getString(resId)
        return this
    }


    /**
     * Pass View.VISIBLE, INVISIBLE or GONE. Hiding the cancel button and the divider together with
     * GONE leaves only the confirm button.
     */
    fun cancelVisibility(visibility: Int): NormalDialog {
        tvCancel.visibility = visibility
        viewLine.visibility = visibility
        return this
    }


    fun message(string: String): NormalDialog {
        tvMessage.text = string
        return this
    }

    fun messageRes(resId: Int): NormalDialog {
        tvMessage.text = context.getString(resId)
        return this
    }


    /**
     * The resource id is resolved immediately through context.getString, so an unknown id throws
     * Resources.NotFoundException here.
     */
    fun cancelRes(resId: Int): NormalDialog {
        tvCancel.text = context.getString(resId)
        return this
    }

    fun confirmRes(resId: Int): NormalDialog {
        tvConfirm.text = context.getString(resId)
        return this
    }


    interface CancelListener {
        fun onClick(dialog: NormalDialog)
    }

    fun onCancelClick(listener: CancelListener): NormalDialog {
        tvCancel.setOnClickListener { listener.onClick(this) }
        return this
    }

    interface ConfirmListener {
        fun onClick(dialog: NormalDialog)
    }

    /**
     * The listener receives the dialog and has to dismiss it itself; a second call replaces the
     * first listener.
     */
    fun onConfirmClick(listener: ConfirmListener): NormalDialog {
        tvConfirm.setOnClickListener { listener.onClick(this) }
        return this
    }


}

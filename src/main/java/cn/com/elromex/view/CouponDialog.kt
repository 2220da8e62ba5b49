/*
 * Coupon confirmation dialog with one confirm button: it inflates dialog_coupon_layout into a
 * transparent window and binds the button, and onConfirmClick attaches the handler before show().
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
 * Titles:确认红包提示框
 */
class CouponDialog(context: Context) : Dialog(context) {
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView

    init {
        val dialogView = View.inflate(context, R.layout.dialog_coupon_layout, null)
        window.setContentView(dialogView)
        ButterKnife.bind(this, dialogView)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    interface ConfirmListener {
        fun onClick(dialog: cn.com.elromex.view.CouponDialog)
    }

    /**
     * Returns the dialog for chaining. The click does not close the dialog by itself, so the
     * listener receives the dialog in order to dismiss it.
     */
    fun onConfirmClick(listener: cn.com.elromex.view.CouponDialog.ConfirmListener): cn.com.elromex.view.CouponDialog {
        tvConfirm.setOnClickListener { listener.onClick(this) }
        return this
    }


}

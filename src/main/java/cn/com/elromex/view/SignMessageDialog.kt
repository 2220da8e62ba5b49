/*
 * Dialog for entering a verification code. It shows a masked phone number, a resend button that
 * doubles as a countdown, an error line, and cancel and confirm buttons. Views are inflated and
 * bound in init, so the bind methods and state setters can be called right after construction, and
 * each bind method returns the dialog for chaining. Callers drive the resend button by alternating
 * showCountdown and showResend.
 */
package cn.com.elromex.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.utils.DataMaskUtils

class SignMessageDialog constructor(context: Context,phone: String) : Dialog(context) {
    @BindView(R.id.tv_phone)
    lateinit var tvPhone: TextView
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView
    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView
    @BindView(R.id.et_code)
    lateinit var etCode: EditText
    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView
    @BindView(R.id.tv_error)
    lateinit var tvError: TextView

    init {
        val view = View.inflate(context,R.layout.dialog_sign_message_layout, null)
        // The content view must be set before ButterKnife.bind, which finds the annotated views
        // inside this inflated layout. Reading a lateinit field before the bind would throw.
        window!!.setContentView(view)
        ButterKnife.bind(this,view)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The dialog shows the masked form from DataMaskUtils, not the raw number.
        tvPhone.text = DataMaskUtils.maskPhoneNumber(phone)
    }

    fun showError(errorMsg: String) {
        tvError.text = errorMsg
    }

    /**
     * Shows the remaining seconds as "<number> s" and disables the view, so it ignores clicks
     * until showResend re-enables it.
     */
    fun showCountdown(number: String) {
        tvMessage.text = "$number s"
        tvMessage.isEnabled = false
        tvMessage.setTextColor(Color.parseColor("#999999"))
        tvMessage.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_gray_bg)
    }

    fun showResend() {
        tvMessage.text = context.getString(R.string.register_get_vcode_again)
        tvMessage.isEnabled = true
        tvMessage.setTextColor(Color.parseColor("#006EFE"))
        tvMessage.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_bg)
    }

    fun withCancelable(cancelable: Boolean): SignMessageDialog {
        super.setCancelable(cancelable)
        return this
    }

    fun bindResend(listener: ResendListener): SignMessageDialog {
        // The listener sits on tvMessage, the same view that shows the countdown, so it only fires
        // while showResend has left the view enabled.
        tvMessage.setOnClickListener(ResendClickListener(listener))
        return this
    }

    fun bindCancel(listener: CancelListener): SignMessageDialog {
        tvCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                listener.onCancel(this@SignMessageDialog)
            }
        })
        return this
    }

    fun bindConfirm(listener: ConfirmListener): SignMessageDialog {
        tvConfirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Empty input shows a toast and skips the listener. Any non-empty text, including
                // spaces only, is passed on unchecked. The dialog is not dismissed here; the
                // listener receives it so it can do so.
                if (etCode.text.toString().isNotEmpty()){
                    listener.onConfirm(this@SignMessageDialog,etCode.text.toString())
                } else {
                    val errorMsg = context.getString(R.string.hint_verify_code_null)
                    MessageToast.show(errorMsg)
                }
            }
        })
        return this
    }

    interface ResendListener {
        fun onResend()
    }

    interface CancelListener {
        fun onCancel(dialog: SignMessageDialog)
    }

    interface ConfirmListener {
        fun onConfirm(dialog: SignMessageDialog,code: String)
    }

}

/*
 * Dialog that asks for a password. It has a show/hide checkbox, a forget link that opens
 * SignPWOneActivity, an error line, and cancel and confirm buttons. As in SignMessageDialog, init
 * sets the content view, binds the views, then attaches the internal listeners. bindCancel and
 * bindConfirm return the dialog for chaining, and confirm passes the password on only after
 * Validator.isValidPassword accepts it.
 */
package cn.com.elromex.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.utils.Validator

class SignPasswdDialog constructor(context: Context) : Dialog(context) {
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView
    @BindView(R.id.tv_canccel)
    lateinit var tvCanccel: TextView
    @BindView(R.id.et_passwd)
    lateinit var etPasswd: EditText
    @BindView(R.id.cb_visiable)
    lateinit var cbVisiable: CheckBox
    @BindView(R.id.tv_forget)
    lateinit var tvForget: TextView
    @BindView(R.id.tv_error)
    lateinit var tvError: TextView

    init {
        val view = View.inflate(context,R.layout.dialog_sign_passwd_layout, null)
        window!!.setContentView(view)
        ButterKnife.bind(this,view)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The link starts the activity from the dialog's context; the dialog itself stays open.
        tvForget.setOnClickListener(ForgetClickListener(context))
        cbVisiable.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked){
                    etPasswd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    etPasswd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        })
    }

    fun showError(errorMsg: String) {
        tvError.text = errorMsg
    }

    /**
     * Forwards to Dialog.setCancelable and returns this, so it can be chained with the bind calls.
     */
    fun withCancelable(cancelable: Boolean): SignPasswdDialog {
        super.setCancelable(cancelable)
        return this
    }

    fun bindCancel(listener: CancelListener): SignPasswdDialog {
        tvCanccel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                listener.onCancel(this@SignPasswdDialog)
            }
        })
        return this
    }

    fun bindConfirm(listener: ConfirmListener): SignPasswdDialog {
        tvConfirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // On failure the listener is not called and tvError shows the
                // hint_password_6_error string. That text stays until showError or another failed
                // attempt replaces it.
                if (Validator.isValidPassword(etPasswd.text.toString())){
                    listener.onConfirm(this@SignPasswdDialog,etPasswd.text.toString())
                } else {
                    tvError.text = context.getString(R.string.hint_password_6_error)
                }
            }
        })
        return this
    }

    interface CancelListener {
        fun onCancel(dialog: SignPasswdDialog)
    }

    interface ConfirmListener {
        fun onConfirm(dialog: SignPasswdDialog, passwd: String)
    }

}

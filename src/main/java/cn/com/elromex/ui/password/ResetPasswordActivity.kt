/*
 * Lets the user enter a new password twice and submit it together with a reset key read from the
 * launching intent. onCreate binds views, injects the presenter, reads the key, then attaches
 * listeners; the views are lateinit, so binding has to come before any listener touches them. Text
 * watchers keep the confirm button enabled only while both fields hold text. Submitting runs local
 * checks, puts the button into a loading state and hands a ResetBean to the presenter. The View2
 * callbacks end the request: success closes the screen, and an error restores the button.
 */
package cn.com.elromex.ui.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.ResetBean
import cn.com.elromex.base.ui.BaseWhiteTitleActivity
import cn.com.elromex.common.IconResources
import cn.com.elromex.ui.password.contract.ResetPasswordContract
import cn.com.elromex.ui.password.presenter.ResetPasswordPresenter
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.PasswdToast

import javax.inject.Inject

/**
 * 描述：重置密码页面
 */
class ResetPasswordActivity : BaseWhiteTitleActivity(), ResetPasswordContract.View2 {


    @BindView(R.id.cb_clear)
    lateinit var cbClear: ImageView
    @BindView(R.id.cb_clear2)
    lateinit var cbClear2: ImageView
    @BindView(R.id.et_passwd)
    lateinit var etPasswd: EditText
    @BindView(R.id.et_passwd2)
    lateinit var etPasswd2: EditText
    @BindView(R.id.bt_comfirm)
    lateinit var btComfirm: Button
    @BindView(R.id.cb_visiable)
    lateinit var cbVisiable: CheckBox
    @BindView(R.id.cb_visiable2)
    lateinit var cbVisiable2: CheckBox
    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView
    /**
     * Stays empty when the intent carries no "key_bundle" extra, and is sent in the ResetBean as
     * it stands.
     */
    private var resetKey: String = ""

    @Inject
    lateinit var presenter: ResetPasswordPresenter

    override fun initTitleBar() {
        setTitleText(getString(R.string.password_find))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        // Must run before readResetKey and the listener setup, since every @BindView field is
        // lateinit and throws if read before binding.
        ButterKnife.bind(this)
        // Fills the presenter field, which submitResetRequest needs later.
        Injects.resetPasswordComponent(this).inject(this)
        readResetKey()
        bindTextListeners()
        bindVisibilityToggles()

        btComfirm.setOnClickListener {
            submitResetRequest()
        }
    }

    private fun readResetKey() {
        // The key sits one level down, under "ResetPassword" inside the "key_bundle" bundle, not
        // directly in the intent extras.
        intent?.getBundleExtra("key_bundle")?.let {
            resetKey = it.getString("ResetPassword")
        }
    }

    private fun bindTextListeners() {
        // Runs on both gaining and losing focus, so the hint text is replaced either way. The
        // clear icon shows only while the field is focused and not empty.
        etPasswd.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            tvHint.text = getString(R.string.hint_password_error)
            if (hasFocus && etPasswd.text.toString().length > 0) {
                cbClear.visibility = View.VISIBLE
            } else {
                cbClear.visibility = View.GONE
            }
        }
        etPasswd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Checks both fields because either one can change the rule. For example, first "abc"
            // and second "" disables the button, and typing "a" into the second enables it.
            override fun afterTextChanged(s: Editable?) {
                val password = s.toString()
                val confirmPassword = etPasswd2.text.toString()
                if (password.isNotEmpty() && confirmPassword.isNotEmpty()) {
                    btComfirm.isEnabled = true
                } else {
                    btComfirm.isEnabled = false
                }
                if (s?.length!! > 0) {
                    cbClear.visibility = View.VISIBLE
                } else {
                    cbClear.visibility = View.GONE
                }
            }
        })
        // Mirrors the first field but shows the confirm-password hint and drives the second clear
        // icon.
        etPasswd2.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            tvHint.text = getString(R.string.password_confirm_new_passwd)
            if (hasFocus && etPasswd2.text.toString().length > 0) {
                cbClear2.visibility = View.VISIBLE
            } else {
                cbClear2.visibility = View.GONE
            }
        }
        etPasswd2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same rule as the first watcher, with the roles of the two fields swapped.
            override fun afterTextChanged(s: Editable?) {
                val password = etPasswd.text.toString()
                val confirmPassword = s.toString()
                if (password.isNotEmpty() && confirmPassword.isNotEmpty()) {
                    btComfirm.isEnabled = true
                } else {
                    btComfirm.isEnabled = false
                }
                if (s?.length!! > 0) {
                    cbClear2.visibility = View.VISIBLE
                } else {
                    cbClear2.visibility = View.GONE
                }
            }
        })
    }

    private fun submitResetRequest() {
        val newPswInput = etPasswd.text.toString() //新密码1
        val newPswInput2 = etPasswd2.text.toString() //新密码2
        // Branches run in order, so a mismatch wins. For "abc" against "abd", only the mismatch
        // hint shows and Validator is never called. The format check runs only once both inputs
        // are equal.
        when {
            newPswInput != newPswInput2 -> tvHint.text = getString(R.string.hint_pass_word_diffrent)
            !Validator.isValidPassword(newPswInput) -> //设置密码格式
                tvHint.text = getString(R.string.register_hint_passwd_input)
            else -> {
                // Disabling the button and showing loading text blocks repeat taps until
                // showResetError puts back the confirm text.
                btComfirm.isEnabled = false
                btComfirm.text = getString(R.string.commond_loadding)
                val resetBean = ResetBean(resetKey, newPswInput, newPswInput2)
                presenter.resetPassword(resetBean)
            }
        }
    }

    private fun bindVisibilityToggles() {
        // Checked shows the text in plain form and unchecked masks it. Each toggle affects only
        // its own field.
        cbVisiable.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                etPasswd.transformationMethod = HideReturnsTransformationMethod.getInstance()

            } else {
                etPasswd.transformationMethod = PasswordTransformationMethod.getInstance()
            }

        }
        cbVisiable2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                etPasswd2.transformationMethod = HideReturnsTransformationMethod.getInstance()

            } else {
                etPasswd2.transformationMethod = PasswordTransformationMethod.getInstance()

            }
        }
        // Setting empty text fires that field's watcher, which hides the clear icon and disables
        // the confirm button.
        cbClear.setOnClickListener { etPasswd.setText("") }
        cbClear2.setOnClickListener { etPasswd2.setText("") }
    }

    /**
     * Shows a success toast and closes the screen, so the button is not restored here.
     */
    override fun onResetSuccess(result: Boolean) {
        PasswdToast.show(this, getString(R.string.password_modify_success_login), IconResources.successIcon)
        finish()
    }

    override fun showResetError(errorMsg: String) {

        // Undoes the loading state from submitResetRequest so the user can correct the input and
        // submit again.
        btComfirm.isEnabled = true
        btComfirm.text = getString(R.string.commond_confirm)

    }


}

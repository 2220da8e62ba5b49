/*
 * Lets a user enter a contact name and password for a company record passed in through the intent,
 * then submits it through the injected presenter. Text watchers on both fields enable the register
 * button only when the trimmed contact is non-empty and the password passes
 * Validator.isValidPassword. They also toggle the clear icons and the password hint. A click
 * copies both fields into the ComponyBean and calls presenter.registerCompony, which answers
 * through onComponyRegisterSuccess or onRegisterPwError. On success, session data is written to
 * UserPrefs, a WeChat bind is requested when an openID is held, and RegisterResultActivity is
 * opened.
 */
package cn.com.elromex.ui.register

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
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.ComponyBean
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.ui.BaseWhiteTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.register.contract.RegisterPwContract
import cn.com.elromex.ui.register.presenter.RegisterPwPresenter
import cn.com.elromex.utils.OpenIDUtil
import cn.com.elromex.utils.Validator

import javax.inject.Inject

class RegisterPwActivity : BaseWhiteTitleActivity(), RegisterPwContract.View2 {

    @BindView(R.id.et_contact)
    lateinit var etContact: EditText
    @BindView(R.id.et_passwd)
    lateinit var etPasswd: EditText
    @BindView(R.id.cb_clearName)
    lateinit var cbClearName: ImageView
    @BindView(R.id.cb_clearpw)
    lateinit var cbClearpw: ImageView
    @BindView(R.id.cb_visiable)
    lateinit var cbVisiable: CheckBox
    @BindView(R.id.bt_register)
    lateinit var btRegister: Button
    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView
    @Inject
    lateinit var presenter: RegisterPwPresenter

    /**
     * Assigned from the intent in loadComponyFromIntent, filled with the field values on a
     * register click, and read again for phoneNo in the success callback.
     */
    lateinit var compony: ComponyBean

    override fun initTitleBar() {
        setTitleText(getString(R.string.login_new_user))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_pw)
        // Views must be bound before setupListeners runs, because every listener reads these
        // lateinit views.
        ButterKnife.bind(this)
        Injects.registerPwComponent(this).inject(this)

        loadComponyFromIntent()
        setupListeners()
    }

    /**
     * Reads a Serializable under "compony_key" from the "key_bundle" extra; if either is absent,
     * compony is left unassigned.
     */
    private fun loadComponyFromIntent() {
        intent?.getBundleExtra("key_bundle")?.let { bundle ->
            compony = bundle.getSerializable("compony_key") as ComponyBean
        }
    }

    private fun setupListeners() {
        // The clear icon shows only while the field has focus and holds text, so leaving a filled
        // field hides it.
        etPasswd.setOnFocusChangeListener { _, hasFocus ->
            cbClearpw.visibility =
                if (hasFocus && etPasswd.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        }
        etPasswd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val pw = editable.toString()
                val valied = Validator.isValidPassword(pw)
                // The contact is trimmed first, so a contact of "   " keeps the button disabled
                // even with a valid password.
                btRegister.isEnabled = valied && etContact.text.toString().trim().isNotEmpty()
                if (!Validator.isValidPassword(pw)) {
                    tvHint.text = getString(R.string.register_hint_passwd_input)
                } else {
                    tvHint.text = ""
                }
                // The non-null assertion relies on the framework passing a real Editable to
                // afterTextChanged.
                cbClearpw.visibility = if (editable!!.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        etContact.setOnFocusChangeListener { _, hasFocus ->
            cbClearName.visibility =
                if (hasFocus && etContact.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        }
        etContact.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val name = editable.toString()
                val pw = etPasswd.text.toString()
                // Repeats the password watcher's enablement rule, so editing either field
                // re-evaluates the button.
                btRegister.isEnabled = name.trim().isNotEmpty() && Validator.isValidPassword(pw)
                cbClearName.visibility =
                    if (editable!!.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Checked swaps to HideReturnsTransformationMethod, which shows the password as plain
        // text; unchecked masks it again.
        cbVisiable.setOnCheckedChangeListener { _, isChecked ->
            etPasswd.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
        }
    }

    @OnClick(R.id.cb_clearName, R.id.cb_clearpw, R.id.bt_register)
    fun onClick(view: View) {
        when (view.id) {
            // Clearing the text fires the matching TextWatcher, which hides the icon and disables
            // the button.
            R.id.cb_clearName -> etContact.setText("")
            R.id.cb_clearpw -> etPasswd.setText("")
            R.id.bt_register -> {
                // The contact is trimmed, but the password is stored exactly as typed.
                compony.apply {
                    linkManName = etContact.text.toString().trim()
                    password = etPasswd.text.toString()
                }
                presenter.registerCompony(compony)
            }
        }
    }

    override fun onComponyRegisterSuccess(userInfo: UserInfo) {
        // 保存登录相关信息，并进入注册实名认证结果

        UserPrefs.account = compony.phoneNo
        UserPrefs.userInfo = userInfo
        UserPrefs.userId = userInfo.userId

        UserPrefs.accountNo = compony.phoneNo
        UserPrefs.userType = userInfo.userType
        UserPrefs.accountId = userInfo.accountId
        // A null session token is stored as an empty string.
        UserPrefs.ucSessionToken = userInfo.ucSessionToken ?: ""
        UserPrefs.account = userInfo.loginName
        UserPrefs.accessToken = userInfo.accessToken
        UserPrefs.extEnterpriseName = userInfo.extEnterpriseName
        // Only a userType of exactly "01" marks the account as a company.
        UserPrefs.isCompany = userInfo.userType == "01"
        UserPrefs.hadLogin = true
        // Bind the stored openId when one is present
        if (!OpenIDUtil.openID.isNullOrEmpty()){
            presenter.bindWechat(OpenIDUtil.openID)
        }
        val args = Bundle()
        // These keys match the ones RegisterResultActivity.loadArguments reads.
        args.putString("Register_Account", compony.phoneNo)
        args.putBoolean("Account_Compony", true)//公司
        navigateTo(RegisterResultActivity::class.java, args)
    }

    override fun onRegisterPwError(errorMsg: String) {
        // Errors are only shown as a toast; no field or button state changes here.
        showToast(errorMsg)
    }

}

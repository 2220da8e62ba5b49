/*
 * Drives a two-mode sign-up screen: company mode collects a company name, phone and SMS code,
 * while personal mode collects a phone, code and password. Focus listeners and text watchers keep
 * the clear icons, the code button and a shaking hint line in step with the input, and onClick
 * routes every tap. The code button starts a local countdown and asks the presenter for a code. In
 * company mode, next asks the presenter to check the name and forwards the data to the password
 * screen once onEnableResult reports success; in personal mode it registers directly. Presenter
 * callbacks re-enable the buttons, and a successful registration stores the user in UserPrefs.
 */
package cn.com.elromex.ui.register

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.ComponyBean
import cn.com.elromex.base.bean.PersonBean
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.ui.BaseWhiteTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.login.LoginActivity
import cn.com.elromex.ui.register.contract.RegisterContract
import cn.com.elromex.ui.register.presenter.RegisterPresenter
import cn.com.elromex.ui.web.WebActivity
import cn.com.elromex.utils.BankCardTextWatcher
import cn.com.elromex.utils.CountdownUtils
import cn.com.elromex.utils.OpenIDUtil
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.ConfirmDialog
import cn.com.elromex.view.NormalDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.android.ActivityEvent
import javax.inject.Inject
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Implements RegisterContract.View2, so the injected presenter reports back through the on...
 * callbacks at the bottom; those callbacks read companyMode and phone, which the click handlers
 * set earlier.
 */
class RegisterActivity : BaseWhiteTitleActivity(), RegisterContract.View2 {

    /**
     * Every network request on this screen goes through this presenter, which is injected in
     * onCreate before any tap can reach it.
     */
    @Inject
    lateinit var presenter: RegisterPresenter

    @BindView(R.id.tv_compony)
    lateinit var tvCompony: TextView
    @BindView(R.id.tv_personal)
    lateinit var tvPersonal: TextView
    @BindView(R.id.view_compony)
    lateinit var viewCompony: View
    @BindView(R.id.view_personal)
    lateinit var viewPersonal: View

    /**
     * Shown only in company mode; switchAccountMode toggles rlCompony and viewAccount together.
     */
    @BindView(R.id.view_account)
    lateinit var viewAccount: View
    @BindView(R.id.rl_compony)
    lateinit var rlCompony: RelativeLayout
    @BindView(R.id.et_compony)
    lateinit var etCompony: EditText
    @BindView(R.id.cb_clearcp)
    lateinit var cbClearcp: ImageView

    @BindView(R.id.et_passwd)
    lateinit var etPasswd: EditText
    @BindView(R.id.cb_visiable)
    lateinit var cbVisiable: CheckBox
    /**
     * rlPasswd and viewPasswd are shown only in personal mode, the opposite of the company row.
     */
    @BindView(R.id.rl_paswwd)
    lateinit var rlPasswd: RelativeLayout
    @BindView(R.id.view_passwd)
    lateinit var viewPasswd: View
    @BindView(R.id.cb_clearpw)
    lateinit var cbClearpw: ImageView

    @BindView(R.id.et_phone)
    lateinit var etPhone: EditText
    @BindView(R.id.cb_clear)
    lateinit var cbClear: ImageView

    @BindView(R.id.et_code)
    lateinit var etCode: EditText
    /**
     * Also shows the countdown. Its text matching register_get_vcode is how the phone watcher
     * knows no countdown is running.
     */
    @BindView(R.id.tv_code)
    lateinit var tvCode: TextView
    @BindView(R.id.cb_agree)
    lateinit var cbAgree: CheckBox
    @BindView(R.id.tv_protocol)
    lateinit var tvProtocol: TextView
    @BindView(R.id.bt_next)
    lateinit var nextBtn: Button
    @BindView(R.id.tv_tologin)
    lateinit var tvTologin: TextView
    @BindView(R.id.tv_service)
    lateinit var tvService: TextView
    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView

    /**
     * Holds the running countdown's subscription so onVerifyError can cancel it; each new
     * countdown replaces it.
     */
    private var subscription: Subscription? = null

    /**
     * Starts true, so the screen acts in company mode until switchAccountMode(false) runs; onClick
     * and submitRegistration both branch on it.
     */
    private var companyMode: Boolean = true
    /**
     * Set in submitRegistration with spaces removed and read later by onRegisterSuccess, so it
     * holds the number as it was at submit time, not the current field text.
     */
    private var phone: String = ""

    /**
     * Used by showHint. It is assigned at the end of onCreate, so showHint must not run before
     * then.
     */
    lateinit var mAnimation: TranslateAnimation

    override fun initTitleBar() {
        setTitleText(getString(R.string.login_new_user))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        Injects.registerComponent(this).inject(this)
        initListeners()
        // Moves from 30px left to 30px right over 80 ms. With repeatCount 4 and REVERSE it plays 5
        // passes, about 400 ms in all, and the view returns to place afterward because fillAfter
        // is not set.
        mAnimation = TranslateAnimation(-30f, 30f, 0f, 0f).apply {
            duration = 80
            repeatCount = 4
            repeatMode = Animation.REVERSE
        }

    }


    private fun initListeners() {
        bindPhoneListeners()
        setupProtocolSpans()
        bindPasswordListeners()
    }

    /**
     * The same animation object is restarted on each call, so a quick second hint restarts the
     * shake from the beginning.
     */
    fun showHint(text: String) {
        tvHint.text = text
        tvHint.startAnimation(mAnimation)
    }

    /*** 输入密码控件事件监听  */
    private fun bindPasswordListeners() {
        //密码输入焦点监听事件
        etPasswd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && etPasswd.text.toString().isNotEmpty()) {
                // The clear icon shows only while the field has focus and holds text; losing focus
                // hides it even if text remains.
                cbClearpw.visibility = View.VISIBLE
            } else {
                cbClearpw.visibility = View.GONE
            }
        }
        //密码输入内容监听事件
        etPasswd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including the setText("") calls from the clear icons and
            // switchAccountMode, so clearing a field also hides its icon. Unlike the focus
            // listener, it ignores focus.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length!! > 0) {
                    cbClearpw.visibility = View.VISIBLE
                } else {
                    cbClearpw.visibility = View.GONE
                }
            }
        })
        //公司输入焦点监听事件
        etCompony.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && etCompony.text.toString().isNotEmpty()) {
                cbClearcp.visibility = View.VISIBLE
            } else {
                cbClearcp.visibility = View.GONE
            }
        }
        //公司输入内容监听事件
        etCompony.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length!! > 0) {
                    cbClearcp.visibility = View.VISIBLE
                } else {
                    cbClearcp.visibility = View.GONE
                }
            }
        })
        //明文密文切换
        cbVisiable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // HideReturnsTransformationMethod shows the password as plain text, and
                // PasswordTransformationMethod masks it again.
                etPasswd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                etPasswd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    /***输入手机号控件事件监听  */
    private fun bindPhoneListeners() {
        etPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && etPhone.text.toString().isNotEmpty()) {
                cbClear.visibility = View.VISIBLE
            } else {
                cbClear.visibility = View.GONE
            }
        }
        // BankCardTextWatcher's own afterTextChanged runs first through super, and any spaces in
        // the text are stripped below before the length check.
        etPhone.addTextChangedListener(object : BankCardTextWatcher(etPhone) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Example: "123 4567 8901" becomes "12345678901", which has 11 characters and
                // reaches the format check.
                val phone = s.toString().trim().replace(" ", "")
                // Every edit first disables the code button and clears the hint. Only an 11-digit
                // number that passes Validator.isPhoneNumber enables it again.
                tvCode.setEnabled(false)
                tvCode.setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.color_999999))
                tvHint.text = ""
                // Shorter or longer input leaves the code button disabled and shows no hint; only
                // exactly 11 characters are validated.
                if (phone.length == 11) {
                    if (Validator.isPhoneNumber(phone)) {
                        // During a countdown, tvCode shows something like "87 s", so this check
                        // keeps the button disabled until onComplete or onVerifyError restores the
                        // label.
                        if (tvCode.text.toString() == getString(R.string.register_get_vcode)) {
                            tvCode.setEnabled(true)
                            tvCode.setTextColor(resources.getColor(R.color.color_006EFE))

                        }
                    } else {
                        showHint(getString(R.string.hint_phone_format_error))
                    }
                }


                if (s?.length!! > 0) {
                    cbClear.visibility = View.VISIBLE
                } else {
                    cbClear.visibility = View.GONE
                }
            }
        })
    }

    /** 初始化协议内容  */
    private fun setupProtocolSpans() {
        // The span offsets below are fixed character positions in the register_protocol string.
        // Editing that text, or any translation of it, requires moving them.
        val protocolText = SpannableString(getString(R.string.register_protocol))
        // The first link covers characters 13 to 16 (the end index 17 is exclusive) and opens the
        // agreement page in WebActivity.
        protocolText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(this@RegisterActivity, "https://h5.company.example/#/registerAgreement")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // updateDrawState runs on every draw, replacing the default link color with
                // color_2A2A2A and keeping the underline.
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.color_2A2A2A)
                ds.isUnderlineText = true
            }
        }, 13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The second link runs from offset 20 up to, but not including, the last character of the
        // string.
        protocolText.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                WebActivity.start(this@RegisterActivity, "https://h5.company.example/#/registerClause")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_2A2A2A)
                ds.isUnderlineText = true
            }
        }, 20, protocolText.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it, the text
        // would only look like links.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol.text = protocolText

        val loginText = SpannableString(getString(R.string.register_fo_login))
        // Only the last two characters turn blue, so the word meant to stand out must be the final
        // two characters of register_fo_login.
        loginText.setSpan(ForegroundColorSpan(Color.parseColor("#006EFF")), loginText.length - 2, loginText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvTologin.text = loginText

    }


    /**
     * ButterKnife routes clicks from these nine views here. A view id left out of the annotation
     * never reaches the when.
     */
    @OnClick(R.id.tv_compony, R.id.tv_personal, R.id.cb_clear, R.id.cb_clearpw, R.id.cb_clearcp, R.id.tv_code, R.id.bt_next, R.id.tv_tologin, R.id.tv_service)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_compony -> {
                switchAccountMode(true)
            }
            R.id.tv_personal -> {
                switchAccountMode(false)
            }
            R.id.cb_clearcp -> etCompony.setText("")
            R.id.cb_clear -> etPhone.setText("")
            R.id.cb_clearpw -> etPasswd.setText("")
            R.id.tv_code -> requestVerifyCode()
            // The same button means next in company mode and register in personal mode, matching
            // the label that switchAccountMode sets.
            R.id.bt_next -> if (companyMode) {
                submitCompanyStep()
            } else {
                submitRegistration()
            }
            R.id.tv_tologin -> {
                navigateTo(LoginActivity::class.java)
                // Finishing removes the sign-up screen, so pressing back from login does not
                // return here.
                finish()
            }
            R.id.tv_service -> requestCallPermission()
        }
    }

    /**
     * Only checks that a name exists. The other fields are validated later in submitRegistration,
     * after onEnableResult confirms the name.
     */
    private fun submitCompanyStep() {
        val companyName = etCompony.text.toString().replace(" ", "").trim()
        if (companyName.isEmpty()) {
            showHint(getString(R.string.hint_compony_name_null))
            return
        }
        presenter.checkEnterpriseName(companyName)
        // Stays disabled until onEnableResult or onEnableError re-enables it, which blocks
        // repeated name checks.
        nextBtn.isEnabled = false
    }

    /**
     * Checks run in a fixed order: agreement, then phone, then code, then the mode-specific field.
     * The first failure shows its hint and stops. In company mode this is reached through
     * onEnableResult, not directly from the button.
     */
    private fun submitRegistration() {
        if (!cbAgree.isChecked) {
            showHint(getString(R.string.register_protocol_hint))
            return
        }
        val companyName = etCompony.text.toString().replace(" ", "").trim()
        // Stored in the field rather than a local so that onRegisterSuccess can save it to
        // UserPrefs.
        phone = etPhone.text.toString().replace(" ", "")
        val vCode = etCode.text.toString().trim()
        val accountPasswd = etPasswd.text.toString()

        if (phone.isEmpty()) {
            showHint(getString(R.string.hint_phone_number_null))
            return
        }
        if (vCode.isEmpty()) {
            showHint(getString(R.string.hint_verify_code_null))
            return
        }
        if (companyMode) {
            if (companyName.isEmpty()) {
                showHint(getString(R.string.hint_compony_name_null))
                return
            }
            tvHint.text = ""
            // No password is read in this branch. The bean travels to RegisterPwActivity under the
            // key compony_key.
            val companyBean = ComponyBean(companyName, "", phone, "", vCode, "14", "03", "az1001", "")
            val bundle = Bundle()
            bundle.putSerializable("compony_key", companyBean)
            navigateTo(RegisterPwActivity::class.java, bundle)
        } else {
            if (accountPasswd.isEmpty()) {
                showHint(getString(R.string.hint_pass_word_null))
                return
            }
            // The empty check runs first so an empty field gets its own hint;
            // Validator.isValidPassword decides every other case.
            if (!Validator.isValidPassword(accountPasswd)) {
                showHint(getString(R.string.register_hint_passwd_input))
                return
            }
            tvHint.text = ""
            val personBean = PersonBean(phone, "03", "az1001", accountPasswd, vCode, "14")
            presenter.register(personBean)
            // The button stays disabled, showing the registering label, until onRegisterSuccess or
            // onRegisterError resets it.
            nextBtn.isEnabled = false
            nextBtn.setText(getString(R.string.register_registing))
        }
    }

    /**
     * Starts the countdown before sending the request, so the button locks at once. If the request
     * fails, onVerifyError cancels the countdown and restores the button.
     */
    fun requestVerifyCode() {
        CountdownUtils.countdown(120)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : Subscriber<Int> {
                    override fun onSubscribe(s: Subscription?) {
                        subscription = s
                        // Requesting Long.MAX_VALUE sets no demand limit, so every countdown value
                        // is delivered.
                        s?.request(Long.MAX_VALUE)
                    }

                    override fun onNext(integer: Int?) {
                        // Each emitted value is shown with an " s" suffix, and the button is
                        // disabled again on every tick.
                        tvCode.text = "$integer s"
                        tvCode.isEnabled = false
                        tvCode.setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.color_999999))
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                    override fun onComplete() {
                        // Restoring this exact label matters, because the phone watcher only
                        // enables the button when it sees this text.
                        tvCode.text = getString(R.string.register_get_vcode)
                        tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
                        tvCode.isEnabled = true
                    }
                })
        // Reads the phone again with spaces removed. Unlike submitRegistration, it does not store
        // the number in the phone field.
        val phone = etPhone.text.toString().trim().replace(" ", "")
        presenter.requestVerification(VerifyBean(phone, "14"))
    }

    /**
     * Clearing both fields fires their text watchers, which hide the clear icons. The phone and
     * code fields keep their text across a switch.
     */
    fun switchAccountMode(compnay: Boolean) {
        companyMode = compnay
        if (compnay) {
            tvCompony.setTextColor(ContextCompat.getColor(this, R.color.color_006EFE))
            viewCompony.setBackgroundResource(R.color.color_006EFE)
            tvPersonal.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            viewPersonal.setBackgroundResource(R.color.colorwhite)
        } else {
            tvPersonal.setTextColor(ContextCompat.getColor(this, R.color.color_006EFE))
            viewPersonal.setBackgroundResource(R.color.color_006EFE)
            tvCompony.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            viewCompony.setBackgroundResource(R.color.colorwhite)
        }
        rlCompony.visibility = if (compnay) View.VISIBLE else View.GONE
        viewAccount.visibility = if (compnay) View.VISIBLE else View.GONE

        rlPasswd.visibility = if (!compnay) View.VISIBLE else View.GONE
        viewPasswd.visibility = if (!compnay) View.VISIBLE else View.GONE
        nextBtn.text = getString(if (compnay) R.string.register_next else R.string.register_register)

        etCompony.setText("")
        etPasswd.setText("")

    }

    /**
     * Confirming dismisses the dialog and places a call with ACTION_CALL, which needs the
     * CALL_PHONE permission that requestCallPermission obtains first.
     */
    private fun showCustomerServiceDialog() {
        NormalDialog(this)
                .titleVisibility(View.GONE)
                .messageRes(R.string.register_customer_service_number)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:4000000000")
                        startActivity(intent)

                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                }).show()
    }

    @SuppressLint("CheckResult")
    private fun requestCallPermission() {
        // The dialog appears only when permission is granted; a denial does nothing and shows no
        // message.
        RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        showCustomerServiceDialog()
                    }
                }
    }

    /**
     * Resets the button first, then copies the returned user into UserPrefs and marks the user as
     * logged in before leaving the screen.
     */
    override fun onRegisterSuccess(userInfo: UserInfo) {
        nextBtn.isEnabled = true
        nextBtn.text = getString(R.string.register_register)
        UserPrefs.userInfo = userInfo
        UserPrefs.userId = userInfo.userId
        // accountNo comes from the phone field captured at submit time, while the bundle below
        // passes the raw field text, which may still contain spaces.
        UserPrefs.accountNo = phone
        UserPrefs.userType = userInfo.userType
        UserPrefs.accountId = userInfo.accountId
        UserPrefs.account = userInfo.loginName
        UserPrefs.accessToken = userInfo.accessToken
        // A null ucSessionToken is stored as an empty string.
        UserPrefs.ucSessionToken = userInfo.ucSessionToken ?: ""
        UserPrefs.extEnterpriseName = userInfo.extEnterpriseName
        UserPrefs.isCompany = userInfo.userType == "01"
        UserPrefs.hadLogin = true

        // The WeChat binding request is sent only when OpenIDUtil holds an openID, and the
        // navigation below does not wait for it.
        if (!OpenIDUtil.openID.isNullOrEmpty()) {
            presenter.bindWechat(OpenIDUtil.openID)
        }

        val bundle = Bundle()
        bundle.putString("Register_Account", etPhone.text.toString())
        // Always false here, because presenter.register is called only from the personal-mode
        // branch of submitRegistration.
        bundle.putBoolean("Account_Compony", false)
        navigateTo(RegisterResultActivity::class.java, bundle)
    }

    override fun onRegisterError(errorMsg: String) {
        showToast(errorMsg)
        nextBtn.isEnabled = true
        nextBtn.text = getString(R.string.register_register)

    }

    /**
     * Shows the code-sent message without reading the success flag.
     */
    override fun onVerifyResult(success: Boolean) {
        showToast(getString(R.string.register_code_sent))
    }

    /**
     * Cancelling the subscription stops further ticks, so onComplete never runs; the label is
     * restored here instead.
     */
    override fun onVerifyError(errorMsg: String) {
        showToast(errorMsg)
        subscription?.cancel()
        tvCode.text = getString(R.string.register_get_vcode)
        tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
        tvCode.isEnabled = true
    }

    /**
     * This answers checkEnterpriseName. On success it re-enters submitRegistration, which checks
     * the agreement, phone and code and then opens the password screen. Otherwise the returned
     * message is shown in a dialog whose confirm button only dismisses it.
     */
    override fun onEnableResult(success: Boolean, msg: String) {
        nextBtn.isEnabled = true
        if (success) {
            submitRegistration()
        } else {
            ConfirmDialog(this)
                    .titleVisibility(View.VISIBLE)
                    .title("提示")
                    .message(msg)
                    .cancelable(true)
                    .onConfirmClick(object : ConfirmDialog.ConfirmListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            dialog.dismiss()
                        }
                    })
                    .show()

        }
    }

    /**
     * Re-enables next so the user can retry the name check after a failed request.
     */
    override fun onEnableError(errorMsg: String) {
        nextBtn.isEnabled = true
        showToast(errorMsg)
    }
}

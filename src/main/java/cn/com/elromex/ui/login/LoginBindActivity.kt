/*
 * A login screen that signs the user in either with account and password or with phone and SMS
 * code, switched by the vcodeMode flag. onCreate clears the stored session in UserPrefs, refills a
 * saved account and wires the listeners. login() checks the fields for the current mode, passes a
 * bean to LoginPresenter and locks the login button. The LoginContract.View2 callbacks unlock it
 * again; on success they store the user data, bind WeChat when OpenIDUtil.openID is set, and open
 * HomeActivity. Requesting a code starts a countdown on tvCode, which showBindError can cancel
 * early through the stored Subscription.
 */
package cn.com.elromex.ui.login

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.LoginBean
import cn.com.elromex.base.bean.PhoneLogin
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.ui.login.contract.LoginContract
import cn.com.elromex.ui.login.presenter.LoginPresenter
import cn.com.elromex.ui.password.ForgetPasswordActivity
import cn.com.elromex.ui.register.RegisterActivity
import cn.com.elromex.utils.CountdownUtils
import cn.com.elromex.utils.OpenIDUtil
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.NormalDialog
import com.blankj.utilcode.util.SizeUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.android.ActivityEvent
import javax.inject.Inject
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * 登录／绑定微信
 */
class LoginBindActivity : BaseTitleActivity(), LoginContract.View2 {
    /**
     * Filled by Injects.loginComponent(this).inject(this) in onCreate, so it cannot be used before
     * that call.
     */
    @Inject lateinit var loginPresenter: LoginPresenter
    @BindView(R.id.tv_forget) lateinit var tvForget: TextView
    @BindView(R.id.tv_register) lateinit var tvRegister: TextView
    @BindView(R.id.tv_hint) lateinit var tvHint: TextView
    @BindView(R.id.tv_vcode) lateinit var tvVcode: TextView
    @BindView(R.id.tv_code) lateinit var tvCode: TextView
    @BindView(R.id.cb_clear) lateinit var cbClear: ImageView
    @BindView(R.id.cb_clearpw) lateinit var cbClearpw: ImageView
    @BindView(R.id.cb_visiable) lateinit var cbVisiable: CheckBox
    @BindView(R.id.bt_login) lateinit var loginBtn: Button
    @BindView(R.id.et_passwd) lateinit var etPasswd: TextInputEditText
    @BindView(R.id.rl_vcode) lateinit var rlVcode: RelativeLayout
    @BindView(R.id.rl_pswd) lateinit var rlPswd: RelativeLayout
    @BindView(R.id.et_account) lateinit var etAccount: TextInputEditText
    @BindView(R.id.et_vcode) lateinit var etVcode: TextInputEditText
    @BindView(R.id.img_back) lateinit var imgBack: ImageView
    @BindView(R.id.view_account) lateinit var viewAccount: View
    @BindView(R.id.view_passwd) lateinit var viewPasswd: View
    @BindView(R.id.text_inputlayout) lateinit var textInputlayout: TextInputLayout
    /**
     * Kept from the countdown's onSubscribe so showBindError can stop the countdown; stays null
     * until a code has been requested.
     */
    private var subscription: Subscription? = null
    private var accountPrefilled = false
    /**
     * False shows the password form and true shows the SMS code form. Only the tv_vcode click
     * flips it, and login() uses it to choose which field to check and which presenter call to
     * make.
     */
    private var vcodeMode = false
    /**
     * Copy of the raw account text taken in login(), later stored as UserPrefs.accountNo on
     * success.
     */
    private var account = ""

    override fun initTitleBar() {
        // The layout has its own back image (img_back), so the base title bar is hidden.
        setTitleBarVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_bind)
        // Must run before any @BindView field is touched.
        ButterKnife.bind(this)
        Injects.loginComponent(this)
            .inject(this)
        // Clears every session field except UserPrefs.account, so reaching this screen leaves the
        // user logged out while the saved account can still be refilled below.
        UserPrefs.userId = ""
        UserPrefs.userType = ""
        UserPrefs.accountId = ""
        UserPrefs.ucSessionToken = ""
        UserPrefs.accessToken = ""
        UserPrefs.extEnterpriseName = ""
        UserPrefs.hadLogin = false
        UserPrefs.userInfo = null

        // 如果已保存账号，就自动填充
        if (UserPrefs.account.length > 1) {
            etAccount.setText(UserPrefs.account)
            accountPrefilled = true
        }
        initClickListeners()
        setupTextListeners()
    }

    /**
     * 添加 TextWatcher 和 EditText 的 OnFocusChangeListener.
     */
    private fun setupTextListeners() {
        // 輸入改變監聽
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The login button depends on the account and password fields, or on the account
                // field alone in code mode.
                loginBtn.isEnabled = editable.toString().isNotEmpty() && (vcodeMode || etPasswd.text.toString().isNotEmpty())
                // The clear icon shows only while the field has text and has focus.
                if (editable?.length!! > 0 && etAccount.isFocused) {
                    cbClear.visibility = View.VISIBLE
                } else
                    cbClear.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The divider under the field turns darker (#CCCCCC) while focused and lighter (#EFEFEF)
        // otherwise. The clear icon is checked again here because the watcher only runs when the
        // text changes.
        etAccount.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                viewAccount.setBackgroundColor(Color.parseColor("#CCCCCC"))
            else
                viewAccount.setBackgroundColor(Color.parseColor("#EFEFEF"))
            if (hasFocus && etAccount.text.toString().isNotEmpty()) {
                cbClear.visibility = View.VISIBLE
            } else
                cbClear.visibility = View.GONE
        }
        // Does the same job as the account watcher, for the password field and its clear icon
        // cbClearpw.
        etPasswd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Requires both the account and the password text to be non-empty.
                loginBtn.isEnabled = etAccount.text.toString().isNotEmpty() && editable.toString().isNotEmpty()
                if (editable?.length!! > 0 && etPasswd.isFocused) {
                    cbClearpw.visibility = View.VISIBLE
                } else
                    cbClearpw.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        etPasswd.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                viewPasswd.setBackgroundColor(Color.parseColor("#CCCCCC"))
            else
                viewPasswd.setBackgroundColor(Color.parseColor("#EFEFEF"))
            if (hasFocus && etPasswd.text.toString().isNotEmpty()) {
                cbClearpw.visibility = View.VISIBLE
            } else
                cbClearpw.visibility = View.GONE
        }
        // The code field shares the viewPasswd divider with the password field; onClick shows only
        // one of rlPswd and rlVcode at a time.
        etVcode.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                viewPasswd.setBackgroundColor(Color.parseColor("#CCCCCC"))
            else
                viewPasswd.setBackgroundColor(Color.parseColor("#EFEFEF"))
        }
    }

    private fun initClickListeners() {
        // The starting icon matches password mode; onClick swaps it when the mode changes.
        setVcodeDrawable(R.drawable.ic_login_vcode)
        // setText("") fires the watcher, which works out the login button state again and hides
        // the icon.
        cbClear.setOnClickListener { etAccount.setText("") }
        cbClearpw.setOnClickListener { etPasswd.setText("") }
        // 把表單顯示為密碼或一般文字
        cbVisiable.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // HideReturnsTransformationMethod shows the password as plain text.
                etPasswd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else
                etPasswd.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }


    /**
     * ButterKnife sends clicks on these ids to this method; an id not listed here never reaches
     * it.
     */
    @OnClick(
            R.id.img_back,
            R.id.tv_forget,
            R.id.tv_register,
            R.id.tv_vcode,
            R.id.tv_code,
            R.id.bt_login)
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()
            R.id.tv_code -> requestVerifyCode()
            // Each branch sets the same six things (both containers, the hint, the toggle label,
            // its icon and the tvForget text), so the screen always matches vcodeMode. Text typed
            // into the hidden field is kept.
            R.id.tv_vcode -> {
                if (!vcodeMode) {
                    vcodeMode = true
                    rlPswd.visibility = View.GONE
                    rlVcode.visibility = View.VISIBLE
                    textInputlayout.hint = getString(R.string.register_input_phone)
                    tvVcode.text = getString(R.string.login_ac_pw_login)
                    setVcodeDrawable(R.drawable.ic_login_pswd)
                    tvForget.text = getString(R.string.login_no_receive_phonecode)
                } else {
                    vcodeMode = false
                    rlPswd.visibility = View.VISIBLE
                    rlVcode.visibility = View.GONE
                    textInputlayout.hint = getString(R.string.login_phone)
                    tvVcode.text = getString(R.string.login_login_vcode)
                    setVcodeDrawable(R.drawable.ic_login_vcode)
                    tvForget.text = getString(R.string.login_forget_password)
                }
            }
            R.id.tv_forget -> forgetPassword()
            R.id.tv_register -> register()
            R.id.bt_login -> login()
            else -> {
            }
        }
    }

    /**
     * 设置验证码标题的drawable
     */
    private fun setVcodeDrawable(drawable: Int) {
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // not be drawn at the size given here, a 15dp square.
        val left = resources.getDrawable(drawable)
        left.setBounds(0, 0, SizeUtils.dp2px(15F), SizeUtils.dp2px(15F))
        tvVcode.setCompoundDrawables(left, null, null, null)
    }

    /**
     * 获取验证码
     */
    private fun requestVerifyCode() {
        val phone = etAccount.text
            .toString()
            .trim()
        // Only a number accepted by Validator starts the countdown and the request; anything else
        // only shows a toast.
        if (Validator.isPhoneNumber(phone)) {
            // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no
            // callback touches views after that.
            CountdownUtils.countdown(120)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : Subscriber<Int> {
                    override fun onSubscribe(s: Subscription?) {
                        subscription = s
                        // Long.MAX_VALUE asks for an unlimited number of items, so every tick is
                        // delivered.
                        s?.request(Long.MAX_VALUE)
                    }

                    // 显示倒计时
                    override fun onNext(integer: Int?) {
                        // If 87 is emitted the button reads "87 s". It stays disabled while the
                        // countdown runs, so repeated taps cannot send more requests.
                        tvCode.text = "$integer s"
                        tvCode.isEnabled = false
                        tvCode.setTextColor(ContextCompat.getColor(this@LoginBindActivity, R.color.color_999999))
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                    override fun onComplete() {
                        // Restores the label, the colour and the clickable state; showBindError
                        // does the same when it cancels the countdown.
                        tvCode.text = getString(R.string.register_get_vcode)
                        tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
                        tvCode.isEnabled = true
                    }
                })
            // The countdown has already started before this request is made; if showBindError is
            // called it cancels the countdown. The second argument is passed as given.
            loginPresenter.verify(VerifyBean(phone, "16"))
        } else
            showToast(getString(R.string.hint_phone_format_error))
    }

    /**
     * 申请拨打电话的权限
     */
    private fun requestCallPermission() {
        // The dialog opens only when CALL_PHONE is granted; if it is denied, nothing happens.
        RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe { if (it) openCallServiceDialog() }
    }

    /**
     * 显示拨打电话的对话框
     */
    private fun openCallServiceDialog() {
        NormalDialog(this)
            .titleVisibility(View.GONE)
            .messageRes(R.string.register_customer_service_number)
            .onConfirmClick(object : NormalDialog.ConfirmListener {
                override fun onClick(dialog: NormalDialog) {
                    dialog.dismiss()
                    // ACTION_CALL places the call directly instead of opening the dialer, which is
                    // why CALL_PHONE is requested first.
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:4000000000")
                    startActivity(intent)
                }
            })
            .onCancelClick(object : NormalDialog.CancelListener {
                override fun onClick(dialog: NormalDialog) = dialog.dismiss()
            })
            .show()
    }

    /**
     * 登陆
     */
    private fun login() {//验证登陆信息
        val name = etAccount.text
            .toString()
            .trim()
        // Each check shows the matching prompt string as its toast and returns before anything is
        // sent.
        if (name.isEmpty()) {
            showToast(getString(R.string.login_phone))
            return
        }
        // Only the field shown for the current mode is checked; the hidden one is ignored.
        if (vcodeMode) {
            val code = etVcode.text
                .toString()
                .trim()
            if (code.isEmpty()) {
                showToast(getString(R.string.login_sms_code))
                return
            }
        }
        if (!vcodeMode) {
            val passwd = etPasswd.text
                .toString()
                .trim()
            if (passwd.isEmpty()) {
                showToast(getString(R.string.login_passwd))
                return
            }
        }
        // The checks above use trimmed text, but the requests below use the raw field text.
        account = etAccount.text
            .toString()
        if (vcodeMode) {
            loginPresenter.loginByPhone(
                PhoneLogin(
                    etAccount.text.toString(),
                    etVcode.text.toString()
                )
            )
        } else {
            val bean = LoginBean(
                etAccount.text
                    .toString(),
                etPasswd.text
                    .toString(),
                "03",
                "",
                ""
            )
            loginPresenter.login(bean)
        }
        // The button stays locked, showing the in-progress label, until showUserInfo or
        // showLoginError unlocks it, which blocks a second submit. tvHint loses any earlier error.
        loginBtn.isEnabled = false
        loginBtn.text = getString(R.string.login_logining)
        tvHint.text = ""
    }

    /**
     * 用户信息获取成功
     */
    override fun showUserInfo(userInfo: UserInfo) {
        // Resets the button before the user data is stored.
        tvHint.text = ""
        loginBtn.isEnabled = true
        loginBtn.text = getString(R.string.login_login)
        // 将登录成功的用户数据存到UserPref里，这里可以直接使用UserPref区获取用户token，id等登录成功后才有的数据
        UserPrefs.account = etAccount.text.toString()
        UserPrefs.userInfo = userInfo
        UserPrefs.userId = userInfo.userId
        UserPrefs.accountNo = account
        UserPrefs.userType = userInfo.userType
        UserPrefs.accountId = userInfo.accountId
        UserPrefs.account = userInfo.loginName
        UserPrefs.accessToken = userInfo.accessToken
        UserPrefs.ucSessionToken = userInfo.ucSessionToken ?: ""
        UserPrefs.extEnterpriseName = userInfo.extEnterpriseName
        // isCompany is true only when userType is exactly "01".
        UserPrefs.isCompany = userInfo.userType == "01"
        // 用户是否已经登陆
        UserPrefs.hadLogin = true
        // The bind call is made only when an openID was set elsewhere; its result is not waited
        // for before leaving.
        if (!OpenIDUtil.openID.isNullOrEmpty())
            loginPresenter.bindWeChat(OpenIDUtil.openID)

        // finish() removes the login screen from the back stack, so pressing back on the home
        // screen does not return here.
        openActivity(HomeActivity::class.java)
        finish()
    }

    /**
     * 登录失败
     */
    override fun showLoginError(errorMsg: String) {
        // The error stays in tvHint until the next login attempt clears it.
        tvHint.text = errorMsg
        loginBtn.isEnabled = true
        loginBtn.text = getString(R.string.login_login)
    }

    /**
     * 验证码已发送
     */
    override fun onVerifyResult(success: Boolean) {
        // Unlocks the login button and tells the user the code was sent.
        loginBtn.isEnabled = true
        showToast(getString(R.string.register_code_sent))
    }

    /**
     * 获取验证码失败，重置倒计时
     */
    override fun showBindError(errorMsg: String) {
        showToast(errorMsg)
        // Cancelling stops further ticks, so onComplete will not run; the lines below restore
        // tvCode themselves. Does nothing if no countdown was ever started.
        subscription?.cancel()
        tvCode.text = getString(R.string.register_get_vcode)
        tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
        tvCode.isEnabled = true
    }

    override fun onOpenIdFetched(openId: String) {
    }

    override fun showOpenIdError(errorMsg: String) {}
    /**
     * 忘记密码
     */
    private fun forgetPassword() {
        // In code mode tvForget shows the "code not received" text, so it leads to the
        // customer-service call instead of password reset.
        if (vcodeMode) {
            requestCallPermission()
        } else
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
    }

    /**
     * 注册
     */
    private fun register() {
        openActivity(RegisterActivity::class.java)
    }

    override fun onDestroy() {
        // Cleared before the activity is torn down, so a later showUserInfo binds WeChat only if
        // openID is set again.
        OpenIDUtil.openID = ""
        super.onDestroy()
    }

    override fun getStatusDarkMode(): Boolean {
        return true
    }
}

/*
 * Runs a login screen that signs a user in by one of four routes: account and password, phone and
 * SMS code, WeChat authorization, or a stored fingerprint record. Each request goes to the
 * injected LoginPresenter, and results come back through the LoginContract.View2 callbacks.
 * onCreate clears the session fields in UserPrefs, and showUserInfo writes them back on success
 * before moving to HomeActivity. WeChat login runs in stages: loginWithWeChat sends an auth
 * request, a CodeEvent delivers the code to loginByCode, and onOpenIdFetched starts loginByOpenId,
 * with a need_bind error leading to LoginBindActivity. vcodeLoginMode switches the form between
 * its password and code rows and changes what login and the forget link do.
 */
package cn.com.elromex.ui.login

import android.Manifest
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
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
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.DeviceAuthBean
import cn.com.elromex.base.bean.LoginBean
import cn.com.elromex.base.bean.OpenID
import cn.com.elromex.base.bean.PhoneLogin
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.CodeEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.finger.LoginDialogFragment
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.ui.login.contract.LoginContract
import cn.com.elromex.ui.login.presenter.LoginPresenter
import cn.com.elromex.ui.password.ForgetPasswordActivity
import cn.com.elromex.ui.register.RegisterActivity
import cn.com.elromex.utils.CountdownUtils
import cn.com.elromex.utils.FingerStore
import cn.com.elromex.utils.FingerprintHelper
import cn.com.elromex.utils.OpenIDUtil
import cn.com.elromex.utils.PermissionUtils
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.NormalDialog
import com.blankj.utilcode.util.SizeUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.trello.rxlifecycle2.android.ActivityEvent
import java.security.KeyStore
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class LoginActivity : BaseTitleActivity(), LoginContract.View2 {

    @Inject
    lateinit var loginPresenter: LoginPresenter
    /**
     * Handle of the running SMS countdown. onSubscribe sets it, and showBindError cancels it so
     * the resend button can be re-enabled before the countdown ends.
     */
    private var subscription: Subscription? = null

    /**
     * Set by initKeyStore. If that never ran or getInstance failed, it stays null, and
     * showFingerLogin's cast of the missing key throws inside its own try block, so no dialog
     * appears.
     */
    private var keyStore: KeyStore? = null

    @BindView(R.id.et_account)
    lateinit var etAccount: TextInputEditText

    @BindView(R.id.et_passwd)
    lateinit var etPasswd: TextInputEditText

    @BindView(R.id.et_vcode)
    lateinit var etVcode: TextInputEditText

    @BindView(R.id.cb_clear)
    lateinit var cbClear: ImageView

    @BindView(R.id.cb_clearpw)
    lateinit var cbClearpw: ImageView

    @BindView(R.id.cb_visiable)
    lateinit var cbVisiable: CheckBox

    @BindView(R.id.bt_login)
    lateinit var loginBtn: Button

    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView

    @BindView(R.id.tv_forget)
    lateinit var tvForget: TextView

    @BindView(R.id.tv_register)
    lateinit var tvRegister: TextView

    @BindView(R.id.tv_code)
    lateinit var tvCode: TextView

    @BindView(R.id.tv_vcode)
    lateinit var tvVcode: TextView

    @BindView(R.id.text_inputlayout)
    lateinit var textInputlayout: TextInputLayout

    @BindView(R.id.view_account)
    lateinit var viewAccount: View

    @BindView(R.id.view_passwd)
    lateinit var viewPasswd: View

    @BindView(R.id.rl_vcode)
    lateinit var rlVcode: RelativeLayout

    @BindView(R.id.rl_pswd)
    lateinit var rlPswd: RelativeLayout

    @BindView(R.id.rl_party)
    lateinit var rlParty: RelativeLayout

    /**
     * Set only in onCreate, when a saved account is put into the account field.
     */
    private var hasSavedAccount = false
    private lateinit var openId: String
    /**
     * False shows the password row and true shows the code row. Only the tv_vcode click changes
     * it.
     */
    private var vcodeLoginMode = false
    /**
     * Taken from MainApplication.INSTANCE.api on the first WeChat login and reused afterwards.
     */
    private var wxApi: IWXAPI? = null


    override fun getStatusDarkMode(): Boolean {
        return true
    }

    override fun initTitleBar() {
        setTitleBarVisible(false)
        // Empties any openId left pending in OpenIDUtil.openID, which showUserInfo would otherwise
        // send to bindWeChat.
        OpenIDUtil.openID = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // ButterKnife.bind must follow setContentView, because the @BindView fields that the
        // listener setup below touches only exist once the layout is inflated.
        ButterKnife.bind(this)
        // Registration is paired with the unregister in onDestroy. Without it, onWechatCodeEvent
        // would never receive the WeChat code.
        EventBus.getDefault().register(this)
        Injects.loginComponent(this).inject(this)
        // Every session field is reset, so reaching this screen always means being logged out.
        // UserPrefs.account is left alone so it can prefill the account field.
        UserPrefs.userId = ""
        UserPrefs.userType = ""
        UserPrefs.accountId = ""
        UserPrefs.accountNo = ""
        UserPrefs.ucSessionToken = ""
        UserPrefs.accessToken = ""
        UserPrefs.extEnterpriseName = ""
        UserPrefs.hadLogin = false
        UserPrefs.userInfo = null

        // A saved account must be at least two characters to be prefilled. For example, "5" is
        // ignored, but "13" is shown and sets hasSavedAccount.
        if (UserPrefs.account.length > 1) {
            etAccount.setText(UserPrefs.account)
            hasSavedAccount = true
        }
        initClickListeners()
        initTextWatchers()
    }

    private fun initTextWatchers() {
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button needs the account and password fields to be non-empty, or the account
                // field alone in code mode.
                loginBtn.isEnabled = s.toString().isNotEmpty() && (vcodeLoginMode || etPasswd.text.toString().isNotEmpty())
                // The clear icon shows only while the field both has text and has focus. The focus
                // listener below handles focus changes that happen without any edit.
                if (s!!.isNotEmpty() && etAccount.isFocused) {
                    cbClear.visibility = View.VISIBLE
                } else {
                    cbClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        etAccount.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    viewAccount.setBackgroundColor(Color.parseColor("#CCCCCC"))
                } else {
                    viewAccount.setBackgroundColor(Color.parseColor("#EFEFEF"))
                }
                if (hasFocus && etAccount.text.toString().isNotEmpty()) {
                    cbClear.visibility = View.VISIBLE
                } else {
                    cbClear.visibility = View.GONE
                }
            }
        }
        etPasswd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                loginBtn.isEnabled = etAccount.text.toString().isNotEmpty() && s.toString().isNotEmpty()
                if (s!!.isNotEmpty() && etPasswd.isFocused) {
                    cbClearpw.visibility = View.VISIBLE
                } else {
                    cbClearpw.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        etPasswd.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    viewPasswd.setBackgroundColor(Color.parseColor("#CCCCCC"))
                } else {
                    viewPasswd.setBackgroundColor(Color.parseColor("#EFEFEF"))
                }
                if (hasFocus && etPasswd.text.toString().isNotEmpty()) {
                    cbClearpw.visibility = View.VISIBLE
                } else {
                    cbClearpw.visibility = View.GONE
                }
            }
        }
        // Only the underline colour changes here. The code field has no clear icon of its own.
        etVcode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewPasswd.setBackgroundColor(Color.parseColor("#CCCCCC"))
            } else {
                viewPasswd.setBackgroundColor(Color.parseColor("#EFEFEF"))
            }

        }
    }

    private fun initClickListeners() {
        // Sets the icon for the starting password mode. The tv_vcode toggle in onClick swaps it
        // afterwards.
        setVcodeDrawable(R.drawable.ic_login_vcode)
        cbClear.setOnClickListener {
            etAccount.setText("")
        }
        cbClearpw.setOnClickListener {
            etPasswd.setText("")
        }
        // When checked, the password is shown as plain text; when unchecked, it is masked again.
        cbVisiable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                etPasswd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                etPasswd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    /**
     * ButterKnife sends clicks on all seven listed views here. tv_vcode flips vcodeLoginMode and
     * swaps the visible row, the account hint, its own label and icon, and the forget link text.
     */
    @OnClick(R.id.bt_login, R.id.tv_forget, R.id.tv_code, R.id.tv_register, R.id.img_weixin, R.id.img_ding, R.id.tv_vcode)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_login -> login()
            R.id.tv_forget -> forgetPassword()
            R.id.tv_code -> sendVcode()
            R.id.tv_register -> goRegister()
            R.id.img_weixin -> loginWithWeChat()
            R.id.img_ding -> showComingSoon()
            R.id.tv_vcode -> {
                // Switching modes leaves both fields' contents as they are. loginBtn's enabled
                // state is only recomputed on the next text change.
                if (!vcodeLoginMode) {
                    vcodeLoginMode = true
                    rlPswd.visibility = View.GONE
                    rlVcode.visibility = View.VISIBLE
                    textInputlayout.hint = getString(R.string.register_input_phone)
                    tvVcode.text = getString(R.string.login_ac_pw_login)
                    setVcodeDrawable(R.drawable.ic_login_pswd)
                    tvForget.text = getString(R.string.login_no_receive_phonecode)
                } else {
                    vcodeLoginMode = false
                    rlPswd.visibility = View.VISIBLE
                    rlVcode.visibility = View.GONE
                    textInputlayout.hint = getString(R.string.login_phone)
                    tvVcode.text = getString(R.string.login_login_vcode)
                    setVcodeDrawable(R.drawable.ic_login_vcode)
                    tvForget.text = getString(R.string.login_forget_password)
                }
            }
        }
    }

    private fun setVcodeDrawable(res: Int) {
        val drawable = resources.getDrawable(res)
        // Bounds are set by hand because setCompoundDrawables draws nothing for a drawable without
        // bounds. Here the icon is a 15dp square to the left of the label.
        drawable.setBounds(0, 0, SizeUtils.dp2px(15f), SizeUtils.dp2px(15f))
        tvVcode.setCompoundDrawables(drawable, null, null, null)
    }

    private fun sendVcode() {
        // The account must pass Validator.isPhoneNumber before a code is requested. Otherwise the
        // method shows a toast, and neither the countdown nor the request starts.
        val account = etAccount.text.toString().trim()
        if (!Validator.isPhoneNumber(account)) {
            showToast(getString(R.string.hint_phone_format_error))
            return
        }
        // Starts counting from 120 before the request is sent, so tvCode stays locked while the
        // request is in flight. bindUntilEvent ends the stream at DESTROY, so no tick touches
        // views of a destroyed activity.
        CountdownUtils.countdown(120)
                .compose(bindUntilEvent<Int>(ActivityEvent.DESTROY))
                .subscribe(object : Subscriber<Int> {
                    override fun onSubscribe(s: Subscription?) {
                        subscription = s
                        // Asks for unbounded demand so that every countdown value reaches onNext.
                        s?.request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: Int?) {
                        showCountdown(t)
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                    // Restores the resend label, its colour and its clickability once the
                    // countdown runs out.
                    override fun onComplete() {
                        tvCode.text = getString(R.string.register_get_vcode)
                        tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
                        tvCode.isEnabled = true
                    }

                    private fun showCountdown(remain: Int?) {
                        // Each emitted value is shown with an " s" suffix, for example 87 becomes
                        // "87 s". The button stays disabled and grey while this is shown.
                        tvCode.text = String.format(Locale.getDefault(), "%s s", remain)
                        tvCode.isEnabled = false
                        tvCode.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.color_999999))
                    }
                })

        // The request is sent after the countdown has started. showBindError stops that countdown
        // and re-enables tvCode at once.
        loginPresenter.verify(VerifyBean(account, "16"))
    }

    private fun requestCallPermission() {
        // The service dialog opens only after CALL_PHONE is granted, because its confirm button
        // starts ACTION_CALL, which needs that permission.
        RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        showServiceDialog()
                    }
                }
    }

    private fun showServiceDialog() {
        NormalDialog(this)
                .titleVisibility(View.GONE)
                .messageRes(R.string.register_customer_service_number)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:0123456789")
                        startActivity(intent)
                    }

                })
                .onCancelClick(CloseDialogListener())
                .show()
    }

    /**
     * A nested class without inner, so it holds no reference to the activity. It only dismisses
     * the dialog.
     */
    private class CloseDialogListener : NormalDialog.CancelListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }

    }


    /**
     * Validation uses the trimmed text, but both requests are built from the untrimmed field text.
     * Surrounding spaces pass the check and are sent as typed.
     */
    private fun login() {
        var account = etAccount.text.toString()
        account = account.trim()
        if (account.isEmpty()) {
            showToast(getString(R.string.login_phone))
            return
        }
        // Only the field of the active mode is checked. In code mode, for example, an empty
        // password field does not block the login.
        if (vcodeLoginMode) {
            var vcode = etVcode.text.toString()
            vcode = vcode.trim()
            if (vcode.isEmpty()) {
                showToast(getString(R.string.login_sms_code))
                return
            }
        }
        if (!vcodeLoginMode) {
            var passwd = etPasswd.text.toString()
            passwd = passwd.trim()
            if (passwd.isEmpty()) {
                showToast(getString(R.string.login_passwd))
                return
            }
        }
        if (vcodeLoginMode) {
            loginPresenter.loginByPhone(PhoneLogin(etAccount.text.toString(), etVcode.text.toString()))
        } else {
            val bean = LoginBean(etAccount.text.toString(), etPasswd.text.toString(), "03", "", "")
            loginPresenter.login(bean)
        }
        // The button stays disabled with the in-progress label until a callback re-enables it.
        // showUserInfo, a showLoginError other than need_bind, and onVerifyResult each do so.
        loginBtn.isEnabled = false
        loginBtn.text = getString(R.string.login_logining)
        tvHint.text = ""
    }


    override fun showUserInfo(userInfo: UserInfo) {
        tvHint.text = ""
        loginBtn.isEnabled = true
        loginBtn.text = getString(R.string.login_login)
        // UserPrefs.account first gets the typed text, which is then overwritten by
        // userInfo.loginName a few lines below. The stored account therefore ends up as the login
        // name returned for the user.
        UserPrefs.account = etAccount.text.toString()
        UserPrefs.userInfo = userInfo
        UserPrefs.userId = userInfo.userId
        UserPrefs.userType = userInfo.userType
        UserPrefs.accountId = userInfo.accountId
        UserPrefs.account = userInfo.loginName
        UserPrefs.accessToken = userInfo.accessToken
        // A null ucSessionToken is stored as an empty string. The other fields are stored exactly
        // as received.
        UserPrefs.ucSessionToken = userInfo.ucSessionToken ?: ""
        UserPrefs.extEnterpriseName = userInfo.extEnterpriseName
        UserPrefs.isCompany = userInfo.userType == "01"
        UserPrefs.hadLogin = true
        // A non-empty OpenIDUtil.openID is an openId left pending by the need_bind flow. The bind
        // request is sent before this screen finishes.
        val openId = OpenIDUtil.openID
        if (openId != null && openId.isNotEmpty()) {
            loginPresenter.bindWeChat(openId)
        }
        // finish removes this screen, so pressing back from HomeActivity does not return to the
        // login form.
        openActivity(HomeActivity::class.java)
        finish()
    }


    override fun showLoginError(errorMsg: String) {
        // "need_bind" is a sentinel from the presenter. It moves the WeChat openId into
        // OpenIDUtil.openID so that the next account login binds it in showUserInfo. This relies on
        // onOpenIdFetched having set the lateinit openId first; otherwise reading it throws.
        if (errorMsg == "need_bind") {
            showToast("微信首次登录，需要登录绑定示例账号！")
            OpenIDUtil.openID = openId
            openActivity(LoginBindActivity::class.java)
        } else {
            tvHint.text = errorMsg
            loginBtn.isEnabled = true
            loginBtn.text = getString(R.string.login_login)
        }
    }

    /**
     * Shows the code-sent toast and re-enables loginBtn whatever the value of success is.
     */
    override fun onVerifyResult(success: Boolean) {
        loginBtn.isEnabled = true
        val hint = getString(R.string.register_code_sent)
        showToast(hint)
    }

    override fun showBindError(errorMsg: String) {
        showToast(errorMsg)
        // Cancels the SMS countdown and restores tvCode right away, so the user can ask for a new
        // code without waiting out the timer.
        subscription?.cancel()
        tvCode.text = getString(R.string.register_get_vcode)
        tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
        tvCode.isEnabled = true
    }

    override fun onOpenIdFetched(openId: String) {
        // The openId is stored before the openId login starts, so showLoginError can hand it over
        // if the answer is need_bind.
        this.openId = openId
        loginPresenter.loginByOpenId(OpenID(openId))
    }

    override fun showOpenIdError(errorMsg: String) {
        showToast(errorMsg)
    }

    private fun showComingSoon() {
        showToast("敬请期待！")
    }

    private fun loginWithWeChat() {
        if (wxApi == null) {
            wxApi = MainApplication.INSTANCE.api
        }
        // Only starts the auth request when the WeChat client is installed. The code comes back
        // later through a CodeEvent handled by onWechatCodeEvent.
        if (wxApi!!.isWXAppInstalled) {
            val req = SendAuth.Req()
            // The request asks for the snsapi_userinfo scope and carries a fixed state string.
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            wxApi?.sendReq(req)
        } else {
            showToast("您的设备未安装微信客户端！")
        }
    }

    /**
     * Delivered on the main thread. Because the subscription only lasts from onCreate to
     * onDestroy, a code posted outside that span does not reach this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatCodeEvent(event: CodeEvent) {
        loginPresenter.loginByCode(event.code)
    }

    private fun forgetPassword() {
        // In code mode, the forget link carries the no-code-received text and opens the service
        // call dialog instead of password recovery.
        if (vcodeLoginMode)
            requestCallPermission()
        else
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
    }

    private fun goRegister() {
        openActivity(RegisterActivity::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the fingerprint dialog can be offered again each time the screen
        // comes back. It needs fingerprint support and both storage permissions before
        // FingerStore.load is read.
        if (FingerprintHelper().isFingerprintAvailable()) {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (PermissionUtils.hasPermissions(this, *permissions)) {
                val bean = FingerStore.load()
                if (bean != null && bean.supportLogin) {
                    // These fields are copied from the stored record for later use by
                    // requestDeviceAuth.
                    deviceId = bean.deviceId
                    fingerAccount = bean.account
                    // Must run before showFingerLogin, which fetches the key this creates under
                    // the alias default_key.
                    initKeyStore()
                    showFingerLogin(bean.account, bean.imgUrl)
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun initKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore!!.load(null)
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            keyGenerator.init(KeyGenParameterSpec.Builder("default_key",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build())
            keyGenerator.generateKey()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun showFingerLogin(account: String, avatar: String) {

        var secretKey: SecretKey? = null
        var cipher: Cipher? = null
        try {
            secretKey = keyStore?.getKey("default_key", null) as SecretKey
            // The transformation must match the block mode and padding set in initKeyStore, or
            // init throws. Any such failure is printed, and no dialog is shown.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES
                    + "/" + KeyProperties.BLOCK_MODE_CBC
                    + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)
            // The key requires user authentication, so this cipher is initialised but cannot
            // encrypt until the user has authenticated. It is handed to LoginDialogFragment along
            // with the account and avatar.
            cipher!!.init(Cipher.ENCRYPT_MODE, secretKey)
            val dialog = LoginDialogFragment()
            dialog.setCipher(cipher)
            dialog.setUserInfo(account, avatar)
            dialog.showDialog(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var deviceId = ""
    private var fingerAccount = ""
    /**
     * deviceId and fingerAccount (the phone the device was bound to; UserPrefs.accountNo is
     * cleared in onCreate) are empty unless onStart loaded a fingerprint record that supports login.
     */
    fun requestDeviceAuth() {
        loginPresenter.loginByDeviceAuth(DeviceAuthBean(deviceId, fingerAccount))
    }


    override fun onDestroy() {
        // Paired with the registration in onCreate. Without it, EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A back key-down closes the screen directly instead of going through super. Other keys,
        // and back key-up events, still go to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

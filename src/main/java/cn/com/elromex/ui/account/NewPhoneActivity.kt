/*
 * Runs the second step of changing the account phone number: the user types a new number, requests
 * a code for it, and submits that code. The phone field's watcher turns the get-code label on only
 * for a valid 11-digit number while no countdown is running. Tapping the label sends the code
 * request through the presenter and starts a 120-tick countdown. Submitting checks the code. On
 * success it asks the presenter to update the phone, then rewrites the cached user data and posts
 * a relogin event. The phoneNumber field carries the number captured at request time through every
 * later call.
 */
package cn.com.elromex.ui.account

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.UpdatePhoneBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.ReloginEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.account.contract.NewPhoneContract
import cn.com.elromex.ui.account.presenter.PhoneChangePresenter
import cn.com.elromex.utils.BankCardTextWatcher
import cn.com.elromex.utils.CountdownUtils
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.ConfirmDialog
import com.trello.rxlifecycle2.android.ActivityEvent
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import javax.inject.Inject

class NewPhoneActivity : BaseTitleActivity(), NewPhoneContract.View {
    @BindView(R.id.bt_next)
    lateinit var btNext: Button
    @BindView(R.id.et_code)
    lateinit var etCode: EditText
    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView
    @BindView(R.id.et_phone)
    lateinit var etPhone: EditText
    @BindView(R.id.img_clear)
    lateinit var imgClear: ImageView
    /**
     * Handle for the running countdown, kept so a failed code request or onDestroy can cancel it.
     */
    private var subscription: Subscription? = null
    @Inject
    lateinit var presenter: PhoneChangePresenter
    /**
     * Set only in sendVerifyCode and then reused by submitCode, onCheckCodeSuccess and
     * onBindSuccess. Editing the field after a code is requested does not change the number that
     * gets checked and saved.
     */
    private var phoneNumber: String = ""

    override fun initTitleBar() {
        setTitleText(getString(R.string.setting_new_phone_verify))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_new)
        Injects.newPhoneComponent(this).inject(this)
        setupPhoneInput()
    }

    private fun setupPhoneInput() {
        // The clear icon shows only while the field has focus and holds text.
        etPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && etPhone.text.toString().length > 0) {
                imgClear.visibility = View.VISIBLE
            } else {
                imgClear.visibility = View.GONE

            }
        }
        etPhone.addTextChangedListener(object : BankCardTextWatcher(etPhone) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Spaces are stripped before the length test, so grouped input such as "131 2345
                // 6789" becomes "13125456789"-style 11 digits and passes the length check.
                val str = s.toString().trim().replace(" ", "")
                if (str.length == 11) {
                    // The label text equals the get-code string only when no countdown is showing,
                    // because showCountdown replaces it with "N s". A valid number typed
                    // mid-countdown therefore cannot re-enable the label early.
                    if (Validator.isPhoneNumber(str) && tvMessage.text.toString() == getString(R.string.register_get_vcode)) {
                        tvMessage.isEnabled = true
                        tvMessage.setTextColor(resources.getColor(R.color.color_006EFE))
                    }
                } else {
                    // Any length other than 11, shorter or longer, disables the get-code label.
                    disableGetCode()
                }
                // Here the icon follows the raw text length, regardless of focus.
                if (s?.length!! > 0) {
                    imgClear.visibility = View.VISIBLE
                } else {
                    imgClear.visibility = View.GONE

                }
            }
        })
    }

    private fun disableGetCode() {
        tvMessage.isEnabled = false
        tvMessage.setTextColor(resources.getColor(R.color.color_999999))
    }

    @OnClick(R.id.bt_next, R.id.img_clear, R.id.tv_message)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_next -> submitCode()
            R.id.img_clear -> etPhone.setText("")
            R.id.tv_message -> sendVerifyCode()
        }
    }

    private fun sendVerifyCode() {
        // Captured once here. This is the number the verify, check and update calls all use.
        this.phoneNumber = etPhone.text.toString().trim().replace(" ", "")
        if (phoneNumber.isEmpty()) {
            showToast(getString(R.string.hint_phone_number_null))
            return
        }
        if (!Validator.isPhoneNumber(phoneNumber)) {
            showToast(getString(R.string.hint_phone_format_error))
            return
        }
        // The new number is sent with type "12". The first-step screen uses "11" for the current
        // number.
        val bean = VerifyBean(phoneNumber, "12")
        presenter.verifyNewPhone(bean)
        // The request goes out before the countdown starts. bindUntilEvent(DESTROY) ends the
        // stream when the activity is destroyed.
        CountdownUtils.countdown(120).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : Subscriber<Int> {
                    override fun onSubscribe(s: Subscription?) {
                        subscription = s
                        // Reactive-streams subscribers receive nothing until they request.
                        // Unbounded demand lets every tick through.
                        s?.request(Long.MAX_VALUE)
                    }

                    override fun onNext(i: Int?) {
                        showCountdown(i.toString())
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                    // Fires only if the countdown runs to the end. A cancel from showVerifyError
                    // or onDestroy skips this.
                    override fun onComplete() {
                        enableGetCode()
                    }
                })
    }

    fun showCountdown(number: String) {
        tvMessage.text = "$number s"
        tvMessage.isEnabled = false
        tvMessage.setTextColor(Color.parseColor("#999999"))
    }

    fun enableGetCode() {
        tvMessage.text = getString(R.string.register_get_vcode)
        tvMessage.isEnabled = true
        tvMessage.setTextColor(Color.parseColor("#006EFE"))
    }

    private fun submitCode() {
        val code = etCode.text.toString().trim()
        if (code.isEmpty()) {
            showToast("验证码不能为空")
            return
        }
        // Disabled to block repeat submits. showCheckCodeError and showBindError re-enable it.
        // After a successful check it stays disabled while the update request runs.
        btNext.isEnabled = false
        btNext.text = "变更中..."
        // Checks the code against the number captured in sendVerifyCode, using the same type "12".
        val checkBean = CheckCodeBean(code, phoneNumber, "12")
        presenter.checkVerifyCode(checkBean)
    }

    override fun onVerifySuccess(t: Boolean) {
        showToast(getString(R.string.register_code_sent))
        btNext.isEnabled = true
    }

    /**
     * Cancelling stops further ticks and onComplete, so the label is reset here instead.
     */
    override fun showVerifyError(errorMsg: String) {
        showToast(errorMsg)
        subscription?.cancel()
        tvMessage.text = getString(R.string.register_get_vcode)
        tvMessage.setTextColor(Color.parseColor("#006EFE"))
        tvMessage.isEnabled = true
    }

    /**
     * A successful check triggers the actual phone update. onBindSuccess or showBindError reports
     * its outcome.
     */
    override fun onCheckCodeSuccess(result: Boolean) {
        val updatePhoneBean = UpdatePhoneBean(phoneNumber)
        presenter.updatePhone(updatePhoneBean)
    }

    override fun showCheckCodeError(errorMsg: String) {
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
        showToast(errorMsg)
    }

    /**
     * Writes the new number into both the cached user info and the stored account before the
     * dialog appears. If userInfo is null, the accountPhone write is skipped and null is stored
     * back.
     */
    override fun onBindSuccess(t: Boolean) {
        val info = UserPrefs.userInfo
        info?.accountPhone = phoneNumber
        UserPrefs.account = phoneNumber
        UserPrefs.userInfo = info
        // The dialog cannot be cancelled, so the relogin event is posted only after the user
        // presses confirm.
        ConfirmDialog(this)
                .titleVisibility(View.VISIBLE)
                .title("提示")
                .message("手机号变更成功，您当前的手机号码是 $phoneNumber")
                .cancelable(false)
                .onConfirmClick(object : ConfirmDialog.ConfirmListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                        EventBus.getDefault().post(ReloginEvent(11111, "手机号变更成功,请重新登录"))
                    }
                }).show()
    }

    override fun showBindError(errorMsg: String) {
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
        showToast(errorMsg)
    }

    /**
     * Cancels the countdown before the base class tears down.
     */
    override fun onDestroy() {
        subscription?.cancel()
        super.onDestroy()
    }
}

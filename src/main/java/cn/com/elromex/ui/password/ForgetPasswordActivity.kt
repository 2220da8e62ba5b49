/*
 * Runs the first step of password recovery. The user enters a phone number, asks for an SMS code,
 * and sends the code to be checked before going on to the reset screen. onCreate must bind the
 * views and inject the presenter before any listener or click reaches them. Requests go out
 * through the presenter, and the replies come back through the View2 callbacks: onVerifyResult and
 * showVerifyError for sending the code, onCodeChecked and showCodeError for checking it. The code
 * button's state is shared by the phone watcher, the countdown subscriber and showVerifyError, and
 * mSubscription links the countdown to that error path.
 */
package cn.com.elromex.ui.password

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.ui.BaseWhiteTitleActivity
import cn.com.elromex.ui.password.contract.ForgetPasswordContract
import cn.com.elromex.ui.password.presenter.ForgetPasswordPresenter
import cn.com.elromex.utils.BankCardTextWatcher
import cn.com.elromex.utils.CountdownUtils
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.NormalDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.android.ActivityEvent
import javax.inject.Inject
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class ForgetPasswordActivity : BaseWhiteTitleActivity(),
        ForgetPasswordContract.View2 {


    @BindView(R.id.bt_next)
    lateinit var btNext: Button

    @BindView(R.id.cb_clear)
    lateinit var cbClear: ImageView

    @BindView(R.id.et_phone)
    lateinit var etPhone: EditText

    @BindView(R.id.et_code)
    lateinit var etCode: EditText

    @BindView(R.id.tv_code)
    lateinit var tvCode: TextView

    @BindView(R.id.tv_service)
    lateinit var tvService: TextView

    /**
     * Holds the subscription of the latest countdown and is replaced on each requestVerifyCode
     * call.
     */
    private var mSubscription: Subscription? = null

    @Inject
    lateinit var presenter: ForgetPasswordPresenter

    private var codeSent: Boolean = false

    override fun initTitleBar() {
        setTitleText(getString(R.string.password_find))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
        ButterKnife.bind(this)
        // Must run before any click, since every request goes through the injected presenter.
        Injects.forgetPasswordComponent(this).inject(this)
        this.initListeners()
    }

    private fun initListeners() {
        etPhone.addTextChangedListener(object : BankCardTextWatcher(etPhone) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Spaces are removed before validating, so input such as "123 4567 8901" is
                // checked as 11 digits.
                val phone = s.toString().trim().replace(" ", "")

                // The button is greyed out first and re-enabled only for a valid number, so any
                // edit that breaks the number disables it again.
                tvCode.isEnabled = false
                tvCode.setTextColor(resources.getColor(R.color.color_999999))
                if (phone.length == 11 && Validator.isPhoneNumber(phone)) {
                    // Comparing against the idle label keeps typing from re-enabling the button
                    // while a countdown shows something like "87 s".
                    if (tvCode.text.toString() == getString(R.string.register_get_vcode)) {
                        tvCode.isEnabled = true
                        tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
                    }
                }

                cbClear.visibility = if (s?.length!! > 0) View.VISIBLE else View.GONE
            }
        })

        // Losing focus hides the clear icon even when the field still has text.
        etPhone.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus && etPhone.text.toString().length > 0) {
                cbClear.visibility = View.VISIBLE
            } else {
                cbClear.visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.bt_next, R.id.cb_clear, R.id.tv_service, R.id.tv_code)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_next -> this.submit()


            // Clearing the text fires afterTextChanged, which also disables the code button and
            // hides this icon.
            R.id.cb_clear -> etPhone.setText("")
            R.id.tv_service -> this.callCustomerService()
            R.id.tv_code -> this.requestVerifyCode()
        }
    }

    private fun submit() {
        val phoneNumber = etPhone.text.toString().replace(" ", "")
        val code = etCode.text.toString()
        // Only emptiness is checked here; the number's format is enforced only through the code
        // button's enabled state.
        if (phoneNumber.isEmpty()){
            showToast(getString(R.string.hint_phone_number_null))
            return
        }
        if (code.isEmpty()){
            showToast(getString(R.string.hint_verify_code_null))
            return
        }
        // Disabled to block double submission until onCodeChecked or showCodeError re-enables it.
        btNext.isEnabled = false
        btNext.text = "校验中..."
        // The use type "3" is the same value requestVerifyCode sends in VerifyBean.
        presenter.checkCode(CheckCodeBean(msmCode = code,phone = phoneNumber,useType = "3"))
    }

    // 获取验证码
    fun requestVerifyCode() {
        // Each emitted value is shown as "<n> s"; binding until DESTROY stops the updates once the
        // activity is destroyed.
        CountdownUtils.countdown(120).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(object : Subscriber<Int> {

            override fun onSubscribe(s: Subscription?) {
                tvCode.isEnabled = false
                tvCode.setTextColor(resources.getColor(R.color.color_999999))
                // Kept so that showVerifyError can cancel a running countdown.
                mSubscription = s
                // An unbounded request lets every tick through without backpressure holding it.
                s?.request(Long.MAX_VALUE)
            }

            override fun onNext(t: Int?) {
                tvCode.text = "" + t + " s"
            }

            override fun onError(t: Throwable?) {
                t?.printStackTrace()
            }

            // Restoring the idle label here is what lets the phone watcher's label comparison
            // enable the button again.
            override fun onComplete() {
                tvCode.text = getString(R.string.register_get_vcode)
                tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
                tvCode.isEnabled = true
            }
        })
        // Spaces are removed here too, since the watcher's formatting adds them to the field.
        val phoneNumber = etPhone.text.toString().replace(" ", "")

        // Sent after the countdown starts. If the request fails, showVerifyError cancels the
        // countdown and restores the button.
        presenter.requestVerification(VerifyBean(phoneNumber,"3"))
    }


    private fun showCustomerServiceDialog() {
        val dialog = NormalDialog(this)
        dialog
                .titleVisibility(View.GONE)
                .messageRes(R.string.register_customer_service_number)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                        // ACTION_CALL places the call directly, which is why callCustomerService
                        // asks for CALL_PHONE first.
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:4000000000")
                        startActivity(intent)
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .show()
    }


    private fun callCustomerService() {

        // The dialog appears only when the permission is granted; a denial does nothing.
        RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe { if (it) showCustomerServiceDialog() }
    }

    override fun onVerifyResult(success: Boolean) {
        showToast(getString(R.string.register_code_sent))
        codeSent = true
        // Also lets the user submit after the code has been sent.
        btNext.isEnabled = true
    }


    override fun showVerifyError(errorMsg: String) {
        showToast(errorMsg)
        // A cancelled subscription gets no onComplete, so the idle label, colour and enabled state
        // are restored by hand below.
        mSubscription?.cancel()
        tvCode.text = getString(R.string.register_get_vcode)
        tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
        tvCode.isEnabled = true
    }


    override fun onCodeChecked(result: Boolean) {
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
        var bundle = Bundle()
        // The cleaned phone number goes to ResetPasswordActivity under the key "ResetPassword".
        bundle.putString("ResetPassword",etPhone.text.toString().replace(" ", ""))
        navigateTo(ResetPasswordActivity::class.java,bundle)
        // Finishing removes this screen, so going back from the reset screen does not return here.
        finish()
    }

    /**
     * Restores the button so the user can fix the code and submit again.
     */
    override fun showCodeError(errorMsg: String) {
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
        showToast(errorMsg)
    }
}

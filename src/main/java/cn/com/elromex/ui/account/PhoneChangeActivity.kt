/*
 * Runs the first step of changing the account phone number: it proves ownership of the number
 * already stored in UserPrefs.accountNo. The screen shows that number masked. Tapping the label
 * starts a 120-tick countdown and requests a code with type "11". Submitting checks the code, and
 * on success opens NewPhoneActivity. The subscription field lets a failed request or onDestroy
 * stop the countdown early.
 */
package cn.com.elromex.ui.account

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.account.contract.ChangePhoneContract
import cn.com.elromex.ui.account.presenter.ChangePhonePresenter
import cn.com.elromex.utils.CountdownUtils
import cn.com.elromex.utils.DataMaskUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import javax.inject.Inject

class PhoneChangeActivity : BaseTitleActivity(), ChangePhoneContract.View {
    @BindView(R.id.tv_phone)
    lateinit var tvPhone: TextView
    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView
    @BindView(R.id.et_code)
    lateinit var etCode: EditText
    @BindView(R.id.bt_next)
    lateinit var btNext: Button
    /**
     * Countdown handle, shared by startCountdown, showVerifyError and onDestroy.
     */
    private var subscription: Subscription? = null
    @Inject
    lateinit var presenter: ChangePhonePresenter

    override fun initTitleBar() {
        setTitleText(getString(R.string.setting_id_verify))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_change)
        Injects.changePhoneComponent(this).inject(this)
        showPhoneNumber()
    }

    private fun showPhoneNumber() {
        // Only the masked form is shown. The request and check calls read the unmasked accountNo
        // again.
        val phoneNumber = DataMaskUtils.maskPhoneNumber(UserPrefs.accountNo)
        tvPhone.text = phoneNumber
    }

    @OnClick(R.id.bt_next, R.id.tv_message)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_next -> submitCode()
            R.id.tv_message -> {
                // The countdown starts before the request is sent, the reverse of
                // NewPhoneActivity. No format check is done because the number comes from stored
                // preferences.
                startCountdown()
                val verifyBean = VerifyBean(UserPrefs.accountNo, "11")
                presenter.verify(verifyBean)
            }
        }
    }

    private fun startCountdown() {
        CountdownUtils.countdown(120).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : Subscriber<Int> {
                    override fun onSubscribe(s: Subscription?) {
                        subscription = s
                        // Unbounded demand is needed for the reactive-streams subscriber to
                        // receive any ticks.
                        s?.request(Long.MAX_VALUE)
                    }

                    override fun onNext(i: Int?) {
                        showCountdown(i.toString())
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                    override fun onComplete() {
                        enableGetCode()
                    }
                })
    }

    fun showCountdown(number: String) {
        tvMessage.text = "$number s"
        tvMessage.isEnabled = false
        tvMessage.setTextColor(Color.parseColor("#999999"))
        // Each tick also swaps in the gray background, and enableGetCode swaps back the blue one.
        tvMessage.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_gray_bg)
    }

    fun enableGetCode() {
        // After a finished countdown the label shows the resend text. showVerifyError restores the
        // plain get-code text instead.
        tvMessage.text = getString(R.string.register_get_vcode_again)
        tvMessage.isEnabled = true
        tvMessage.setTextColor(Color.parseColor("#006EFE"))
        tvMessage.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_bg)
    }

    private fun submitCode() {
        val code = etCode.text.toString().trim()
        if (code.isEmpty()) {
            showToast("验证码不能为空")
            return
        }
        // Disabled until a check callback answers, which prevents duplicate check requests.
        btNext.isEnabled = false
        btNext.text = "校验中..."
        // The code is checked against the stored account number with the same type "11" used to
        // request it.
        val checkBean = CheckCodeBean(code, UserPrefs.accountNo, "11")
        presenter.checkCode(checkBean)
    }

    override fun onVerifySuccess(t: Boolean) {
        showToast(getString(R.string.register_code_sent))
    }

    override fun showVerifyError(errorMsg: String) {
        showToast(errorMsg)
        // Cancelling skips onComplete, so the label and background are reset here by hand.
        subscription?.cancel()
        tvMessage.text = getString(R.string.register_get_vcode)
        tvMessage.setTextColor(Color.parseColor("#006EFE"))
        tvMessage.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_bg)
        tvMessage.isEnabled = true
    }

    override fun onCheckCodeSuccess(result: Boolean) {
        // The button is restored before NewPhoneActivity opens, so it is usable if the user comes
        // back to this screen.
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
        openActivity(NewPhoneActivity::class.java)
    }

    override fun showCheckCodeError(errorMsg: String) {
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
        showToast(errorMsg)
    }

    override fun onDestroy() {
        // Cancels the countdown before the base class tears down.
        subscription?.cancel()
        super.onDestroy()
    }
}

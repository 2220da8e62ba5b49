/*
 * Verifies the user's phone number with a code before opening SignPWActivity. Tapping the code
 * button starts a countdown that disables the button, then sends a VerifyBean. The next button
 * validates the fields locally and sends a CheckCodeBean, and both requests carry the same type
 * value "4". SignPWOnePresenter reports back through the View callbacks, which restore the next
 * button and then either open the next screen or show a toast.
 */
package cn.com.elromex.ui.signpw

import android.os.Bundle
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
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signpw.contract.SignPWOneContract
import cn.com.elromex.ui.signpw.inject.SignPWOnePresenter
import cn.com.elromex.utils.CountdownUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import javax.inject.Inject
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

public class SignPWOneActivity : BaseTitleActivity(), SignPWOneContract.View {

    override fun initTitleBar() {
        setTitleText(getString(R.string.sign_pw_modify_title))
    }

    @BindView(R.id.et_phone)
    lateinit var etPhone: EditText

    @BindView(R.id.et_code)
    lateinit var etCode: EditText

    @BindView(R.id.bt_next)
    lateinit var btNext: Button

    @BindView(R.id.tv_code)
    lateinit var tvCode: TextView;

    @BindView(R.id.cb_clear)
    lateinit var cbClear: ImageView

    private var subscription: Subscription? = null

    private var codeVerified: Boolean = false

    @Inject
    lateinit var presenter: SignPWOnePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_pwone)
        ButterKnife.bind(this)

        Injects.signPWOneComponent(this)
            .inject(this)

        // Prefills the phone field from the stored account number; the user can still clear or
        // edit it.
        etPhone.setText(UserPrefs.accountNo)

    }

    @OnClick(R.id.bt_next, R.id.tv_code, R.id.cb_clear)
    public fun onClick(view: View) {
        when (view.id) {
            R.id.tv_code -> {
                startCountdown()
            }
            R.id.bt_next -> {
                submitCode()
            }
            R.id.cb_clear -> { //清空
                etPhone.setText("")
            }
        }
    }

    private fun submitCode() {
        // Spaces are stripped before the checks, so "12 34" is sent as "1234", and a field holding
        // only spaces counts as empty.
        val phone = etPhone.text.toString().replace(" ", "")
        val code = etCode.text.toString()
        if (phone.isEmpty()) {
            showToast(getString(R.string.hint_phone_number_null))
            return
        }
        if (code.isEmpty()) {
            showToast(getString(R.string.hint_verify_code_null))
            return
        }
        // Disabled with a checking label until onCheckCodeResult or showError restores both the
        // label and the enabled state.
        btNext.isEnabled = false
        btNext.text = getString(R.string.my_Checking)
        val checkCodeBean = CheckCodeBean(code, phone, "4")
        presenter.checkCode(checkCodeBean)
    }

    fun startCountdown() {
        // Bound until DESTROY, so the countdown stops updating tvCode once the activity is
        // destroyed; each emitted value is shown as seconds.
        CountdownUtils.countdown(120)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : Subscriber<Int> {
                override fun onNext(t: Int?) {
                    tvCode.text = "$t s";
                }

                override fun onComplete() {
                    tvCode.text = getString(R.string.register_get_vcode)
                    tvCode.setTextColor(resources.getColor(R.color.color_006EFE))
                    tvCode.isEnabled = true
                    tvCode.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_bg)
                }

                // Runs on subscription, before any tick, so the code button stays greyed out and
                // disabled for the whole countdown; onComplete restores it.
                override fun onSubscribe(s: Subscription?) {
                    tvCode.isEnabled = false;
                    tvCode.setTextColor(resources.getColor(R.color.color_999999))
                    tvCode.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_gray_bg)
                    subscription = s;
                    // Requests unbounded demand; under Reactive Streams no values arrive until
                    // request is called.
                    s?.request(Long.MAX_VALUE);
                }

                // An error only prints the stack trace, and the code button stays disabled because
                // onComplete does not run.
                override fun onError(t: Throwable?) {
                    t?.printStackTrace()
                }

            })
        // The code request is sent right after the countdown starts, using the same space
        // stripping as submitCode.
        val phone = etPhone.text.toString().replace(" ", "")
        presenter.verifyCode(VerifyBean(phone, "4"))
    }

    override fun onVerifyResult(success: Boolean) {
        codeVerified = true
        btNext.isEnabled = true
    }

    override fun showVerifyError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun onCheckCodeResult(success: Boolean) {
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
        openActivity(SignPWActivity::class.java)
        finish();

    }

    /**
     * Resets the next button the same way as a successful check, so the user can retry.
     */
    override fun showError(errorMsg: String) {
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
        showToast(errorMsg)
    }

}

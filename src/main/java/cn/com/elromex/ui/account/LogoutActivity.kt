/*
 * Closes the signed-in account after a code check. Tapping the message view starts a 120-second
 * countdown and asks the presenter to send a code. The next button asks for confirmation in a
 * dialog, then checks the entered code, and a passed check leads to the logoff request. On logoff
 * success the login flag is cleared, all activities are finished and the login screen is started;
 * on a failure the affected button is restored and the error is shown. The countdown's
 * Subscription is kept so that a send error or the activity's destruction can stop it.
 */
package cn.com.elromex.ui.account

import android.content.Intent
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
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.IconResources
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.account.contract.LogoutContract
import cn.com.elromex.ui.account.presenter.LogoutPresenter
import cn.com.elromex.ui.login.LoginActivity
import cn.com.elromex.utils.CountdownUtils
import cn.com.elromex.utils.DataMaskUtils
import cn.com.elromex.view.LogoutDialog
import cn.com.elromex.view.PasswdToast

import com.trello.rxlifecycle2.android.ActivityEvent

import javax.inject.Inject

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class LogoutActivity : BaseTitleActivity(), LogoutContract.View {

    @Inject
    lateinit var presenter: LogoutPresenter

    /**
     * Set in onSubscribe of the latest countdown; cancelled on a send error and in onDestroy.
     */
    private var subscription: Subscription? = null

    @BindView(R.id.tv_phone)
    lateinit var tvPhone: TextView

    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView

    @BindView(R.id.et_code)
    lateinit var etCode: EditText

    @BindView(R.id.bt_next)
    lateinit var btNext: Button

    override fun initTitleBar() {
        setTitleText(getString(R.string.setting_note))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)
        Injects.logoutComponent(this).inject(this)

        // The account number is masked before it is displayed.
        tvPhone.text = DataMaskUtils.maskPhoneNumber(UserPrefs.accountNo)
    }

    @OnClick(R.id.tv_message, R.id.bt_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_message -> {
                // The countdown starts before the send result arrives; showVerifyError cancels it
                // if sending fails.
                startCountdown()
                presenter.verify(VerifyBean(UserPrefs.accountNo, "32"))
            }
            R.id.bt_next -> confirmLogout()
        }
    }

    /**
     * Each tick disables the send view and shows the seconds left; completion re-enables it with
     * the resend text. bindUntilEvent ends the stream when the activity is destroyed.
     */
    private fun startCountdown() {
        CountdownUtils.countdown(120)
                .compose(bindUntilEvent<Int>(ActivityEvent.DESTROY))
                .subscribe(object : Subscriber<Int> {
                    override fun onNext(number: Int?) = onTick(number)

                    override fun onComplete() = resetSendButton()

                    override fun onSubscribe(s: Subscription?) {
                        subscription = s
                        // Asks for every item at once, so demand never holds back the countdown.
                        s?.request(Long.MAX_VALUE)
                    }

                    fun onTick(number: Int?) {
                        showCountdown(number.toString())
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }
                })
    }

    fun showCountdown(number: String) {
        tvMessage.text = "$number s"
        tvMessage.isEnabled = false
        tvMessage.setTextColor(Color.parseColor("#999999"))
        tvMessage.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_gray_bg)
    }

    fun resetSendButton() {
        tvMessage.text = getString(R.string.register_get_vcode_again)
        tvMessage.isEnabled = true
        tvMessage.setTextColor(Color.parseColor("#006EFE"))
        tvMessage.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_bg)
    }

    private fun confirmLogout() {
        val code = etCode.text.toString().trim()
        // An empty or whitespace-only code stops here with a toast and no dialog.
        if (code.isEmpty()) {
            showToast("验证码不能为空")
            return
        }

        LogoutDialog(this)
                .title(resources.getString(R.string.setting_logout_confirm))
                .message(buildAccountLabel())
                .onConfirmClick(object : LogoutDialog.ConfirmListener {
                    override fun onClick(dialog: LogoutDialog) {
                        // Disabled while the requests run so they are not sent twice;
                        // resetNextButton re-enables it after either failure.
                        btNext.isEnabled = false
                        btNext.text = "注销中..."
                        val checkBean = CheckCodeBean(code, UserPrefs.accountNo, "32")
                        presenter.checkCode(checkBean)
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : LogoutDialog.CancelListener {
                    override fun onClick(dialog: LogoutDialog) {
                        dialog.dismiss()
                    }
                })
                .cancelable(false)
                .show()
    }

    private fun buildAccountLabel(): String {
        // Company accounts show the enterprise name and others the account name, each followed by
        // a fixed suffix.
        val name = if (UserPrefs.isCompany) UserPrefs.extEnterpriseName else UserPrefs.account
        return name + "账号"
    }

    override fun onVerifySuccess(success: Boolean) {
        btNext.isEnabled = true
        showToast(getString(R.string.register_code_sent))
    }

    /**
     * Stops the countdown early and restores the send view with the first-time text rather than
     * the resend text.
     */
    override fun showVerifyError(errorMsg: String) {
        showToast(errorMsg)
        subscription?.cancel()
        tvMessage.text = getString(R.string.register_get_vcode)
        tvMessage.setTextColor(Color.parseColor("#006EFE"))
        tvMessage.setBackgroundResource(R.drawable.shape_blue_text_view_corner3_bg)
        tvMessage.isEnabled = true
    }

    /**
     * A passed check goes straight to the logoff request, and the next button stays disabled until
     * logoff succeeds or fails.
     */
    override fun onCheckCodeSuccess(success: Boolean) {
        presenter.logoff()
    }

    override fun showCheckCodeError(errorMsg: String) {
        resetNextButton()
        showToast(errorMsg)
    }

    /**
     * The login flag is cleared and the open activities are finished before the login screen is
     * started.
     */
    override fun onLogoffSuccess(success: Boolean) {
        PasswdToast.show(this, "账号注销成功！", IconResources.successIcon)
        UserPrefs.hadLogin = false
        AppManager.instance.finishAllActivities()
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(0)
        startActivity(intent)
    }

    override fun showLogoffError(errorMsg: String) {
        resetNextButton()
        PasswdToast.show(this, errorMsg, IconResources.failureIcon)
    }

    fun resetNextButton() {
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
    }

    /**
     * Cancels the countdown directly, in addition to the lifecycle binding set up in
     * startCountdown.
     */
    override fun onDestroy() {
        subscription?.cancel()
        super.onDestroy()
    }
}

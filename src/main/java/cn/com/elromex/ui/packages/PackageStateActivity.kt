/*
 * Shows the outcome of a package payment. If it opens without a failure description, it shows a
 * loading dialog, asks the presenter for the payment state and starts a 30-second timeout; a
 * description instead goes straight to the failure view. A successful payment state cancels the
 * timeout and asks the presenter for the package order state. That result fills in the amount,
 * sign count and validity period, posts a MyDataEvent and sets RESULT_OK. The paid flag is shared
 * by the timeout, the query loop and onDestroy, and once it is set no further payment-state query
 * is sent.
 */
package cn.com.elromex.ui.packages

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.PackagePayState
import cn.com.elromex.base.bean.PaymentState
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.MyDataEvent
import cn.com.elromex.ui.order.MyOrderActivity
import cn.com.elromex.ui.signer.fill.contract.PackagePayContract
import cn.com.elromex.ui.signer.fill.presenter.PaymentPresenter
import cn.com.elromex.view.NormalDialog
import com.blankj.utilcode.util.SizeUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class PackageStateActivity : BaseTitleActivity(), PackagePayContract.PackagePayView {

    lateinit var presenter: PaymentPresenter

    @BindView(R.id.iv_icon)
    lateinit var imgState: ImageView
    @BindView(R.id.tv_state)
    lateinit var tvState: TextView
    @BindView(R.id.tv_pay_error)
    lateinit var tvError: TextView
    @BindView(R.id.ll_call)
    lateinit var llCall: LinearLayout
    @BindView(R.id.view_null)
    lateinit var viewNull: View
    @BindView(R.id.bt_pay)
    lateinit var btPay: Button

    private var payOrderNo: String = ""
    private var paymentNo: String = ""
    private var payDescription: String = ""
    private var paid: Boolean = false
    /**
     * Message 0 is the payment timeout: it sets paid so requestPayState stops querying, then hides
     * the loading dialog and shows the failure view with an empty message.
     */
    private val timeoutHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                paid = true
                hideLoaddingDilog()
                showFailure("")
            }
        }
    }

    override fun initTitleBar() {
        setTitleText(getString(R.string.other_pay_create_complete))
        setRightVisible(true)
        // Clears the right title view's text so only the order icon added in initOrderButton shows
        // there.
        getRightView().text = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_state)
        ButterKnife.bind(this)
        // Injection must come before readArguments, which may call presenter at once.
        Injects.packageStateComponent(this).inject(this)

        readArguments()
        initOrderButton()

    }

    override fun onDestroy() {
        // Setting paid stops a payment-state reply that arrives later from sending another query;
        // removing all messages keeps the timeout from updating views after destroy.
        paid = true
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun readArguments() {

        // Expects a bundle under "key_bundle" holding the pay order number, the payment number and
        // an optional failure description.
        val bundle = intent.getBundleExtra("key_bundle")

        payOrderNo = bundle.getString("key_pay_no")
        paymentNo = bundle.getString("key_payment_no")
        payDescription = bundle.getString("key_pay_dec")

        // An empty description means the outcome is still unknown, so querying starts; 30 * 1000
        // gives a 30000 ms timeout.
        if (payDescription.isEmpty()) {
            showLoaddingDilog()
            requestPayState()
            timeoutHandler.sendEmptyMessageDelayed(0, 30 * 1000)
        } else {
            showFailure(payDescription)
        }
    }

    /**
     * onPaymentStateError calls this again, so queries repeat until payment succeeds or the 30 s
     * message sets paid.
     */
    private fun requestPayState() {
        if (!paid) {
            presenter.queryPaymentState(paymentNo)
        }
    }

    /**
     * Hides the placeholder and the call row, then shows the failure icon, the failure title and
     * the given message, which may be empty.
     */
    private fun showFailure(errorMsg: String) {
        viewNull.visibility = View.GONE
        imgState.setImageResource(R.drawable.ic_failure_pre)
        tvState.text = getString(R.string.other_pay_order_fail)
        tvError.text = errorMsg
        llCall.visibility = View.GONE
    }

    private fun initOrderButton() {
        // Bounds of 20dp square are set by hand because setCompoundDrawables draws a drawable only
        // within bounds already set on it.
        val drawable = resources.getDrawable(R.drawable.ic_menu_order)
        drawable.setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
        getRightView().setCompoundDrawables(drawable, null, null, null)
        getRightView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                // Opens the order list with key_order_page set to 2.
                bundle.putInt("key_order_page", 2)
                openActivity(MyOrderActivity::class.java, bundle)
            }
        })
    }

    @OnClick(R.id.bt_pay, R.id.tv_call, R.id.bt_back)
    fun onClick(v: View) {
        when (v.id) {

            R.id.tv_call -> {
                callPhone()
            }
            R.id.bt_pay -> finish()
            // Unlike bt_pay, which only closes this screen, bt_back also has AppManager finish
            // every activity except home.
            R.id.bt_back -> {
                AppManager.instance.finishAllExceptHome()
                finish()
            }
        }
    }

    private fun callPhone() {
        // The service dialog opens only if CALL_PHONE is granted; a denial does nothing.
        RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe(Consumer { granted ->
                    if (granted) {
                        showServiceDialog()
                    }
                })
    }

    private fun showServiceDialog() {
        NormalDialog(this)
                .titleVisibility(View.GONE)
                .messageRes(R.string.register_customer_service_number)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                        // ACTION_CALL places the call directly, which is why callPhone asks for
                        // CALL_PHONE before this dialog can appear.
                        startActivity(Intent(Intent.ACTION_CALL).apply { data = Uri.parse("tel:4000000000") })
                    }
                }).onCancelClick(DismissListener())
                .show()
    }

    override fun showPaymentState(result: PaymentState) {
        // A false state is handled like an error, so another query is sent unless paid is already
        // set.
        if (result.state) {
            // Removing message 0 keeps the timeout from later replacing the success view with the
            // failure view.
            timeoutHandler.removeMessages(0)
            hideLoaddingDilog()
            presenter.queryPackageState(payOrderNo)
        } else {
            onPaymentStateError("")
        }
    }

    override fun onPaymentStateError(errorMsg: String?) {
        // Errors are not shown; they only retry, so the loading dialog stays until success or the
        // timeout.
        requestPayState()
    }

    override fun showPayState(result: PackagePayState?) {
        viewNull.visibility = View.GONE
        // A true state hides the pay button and shows the order summary; false shows the failure
        // view with no message.
        if (result!!.state) {
            btPay.visibility = View.GONE
            tvError.text =
                    "支付金额 ${result.packageOrder.amountPayable} 元，签署份数 ${result.packageOrder.packageSignSum} 份，有效期 ${format(result.packageOrder.signValidBeginTime)}  —  ${format(result.packageOrder.signValidEndTime)} "
            // Notifies event subscribers with MyDataEvent(1) and reports success to a caller that
            // started this screen for a result.
            EventBus.getDefault().post(MyDataEvent(1))
            setResult(Activity.RESULT_OK)
        } else {
            showFailure("")
        }
    }

    override fun showErrorCode(code: Int, errorMsg: String?) {
        // Code 0 shows the failure view with the message; any other code only shows a toast and
        // leaves the screen as it is.
        if (code == 0) {
            showFailure(errorMsg!!)
        } else {
            showToast(errorMsg!!)
        }
    }

    /**
     * Replaces every "T" with a space, ignoring case, so a lowercase "t" is replaced too: "aTb"
     * becomes "a b" and "at" becomes "a ".
     */
    fun format(date: String): String {
        return date.replace("T", " ", true)
    }

    /**
     * Cancel handler that only dismisses the dialog.
     */
    class DismissListener : NormalDialog.CancelListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }

    }

}

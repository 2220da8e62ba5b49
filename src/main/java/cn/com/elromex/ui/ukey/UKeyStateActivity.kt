/*
 * Shows the result of a UKey order after payment and polls for it when needed. The opening extras
 * choose the path. A marker payment number shows success at once, a supplied description shows the
 * not-finished view, and otherwise a loading dialog appears while the presenter is asked for the
 * payment state. A false or failed state reschedules that query through stateHandler. A true state
 * starts a person or enterprise order lookup, chosen by UserPrefs.isCompany, and the returned
 * status picks the success, not-finished or save-failure view. The orderDone flag, set on success,
 * changes how the back key and the title back view leave the page.
 */
package cn.com.elromex.ui.ukey

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.PaymentState
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.OrderRefreshEvent
import cn.com.elromex.events.SealListEvent
import cn.com.elromex.events.TabItemtEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.order.MyOrderActivity
import cn.com.elromex.ui.signer.fill.contract.UKeyPaymentContract
import cn.com.elromex.ui.signer.fill.presenter.UKeyStatePresenter
import com.blankj.utilcode.util.SizeUtils
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class UKeyStateActivity : BaseTitleActivity(), UKeyPaymentContract.UKeyPaymentView {

    /**
     * Counts rescheduled payment-state polls. It is not reset anywhere here, so the limit applies
     * across the whole life of the activity.
     */
    private var retryCount: Int = 0
    @BindView(R.id.img_state) lateinit var imgState: ImageView
    @BindView(R.id.tv_state) lateinit var tvState: TextView
    @BindView(R.id.tv_error) lateinit var tvError: TextView
    @BindView(R.id.view_null) lateinit var viewNull: View
    @BindView(R.id.bt_back) lateinit var btBack: Button
    @BindView(R.id.bt_pay) lateinit var btPay: Button

    /**
     * Order number passed to the person or enterprise order lookup once payment is confirmed.
     * paymentNo, by contrast, drives the payment-state poll.
     */
    private var payOrderNo = ""
    private var paymentNo = ""
    /**
     * Set only when a success view is shown. While true, the back key and the title back view
     * route through the app-wide navigation in exitPage instead of a plain finish.
     */
    private var orderDone = false
    private var payDescription = ""
    @Inject lateinit var presenter: UKeyStatePresenter
    private var fromMyOrder: Boolean = false

    /**
     * The handler is created during field initialisation on the activity's thread, so
     * handleMessage runs there. Message 0 is the only one acted on, and it re-runs the
     * payment-state query.
     */
    private val stateHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                0 -> queryOrderState()
            }
        }
    }

    override fun initTitleBar() {
        setTitleText(this.getString(R.string.other_pay_create_complete))
        setRightVisible(true)
        // Empty text leaves only the order drawable set in initOrderMenu visible on the right
        // view.
        getRightView().text = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ukey_state)
        // Views must be bound before readIntentExtras, because that method writes to them
        // directly.
        ButterKnife.bind(this)
        // The presenter is injected before readIntentExtras, which may call it at once. Accessing
        // the lateinit field earlier would throw.
        Injects.ukOrderStateComponent(this).inject(this)

        initOrderMenu()
        readIntentExtras()
        getBackView().setOnClickListener { exitPage() }

        EventBus.getDefault().post(OrderRefreshEvent(true))
    }

    private fun readIntentExtras() {
        // The launching intent is expected to carry this bundle with its string entries present,
        // since they are stored in non-null String fields.
        val extraBundle = intent.getBundleExtra("key_bundle")
        payOrderNo = extraBundle.getString("key_pay_no")
        paymentNo = extraBundle.getString("key_payment_no")
        fromMyOrder = extraBundle.getBoolean("key_my_order")
        payDescription = extraBundle.getString("key_pay_dec")
        // This marker value skips all polling and shows the success text straight away. The
        // wording depends on whether the user is a company.
        if (paymentNo == "repostOrderSuccess") {
            viewNull.visibility = View.GONE
            orderDone = true
            btPay.visibility = View.GONE
            if (UserPrefs.isCompany) {
                tvState.text = this.getString(R.string.seal_ukey_seal_created_success)
                tvError.text = this.getString(R.string.seal_ukey_immediately_create)
            } else {
                tvState.text = this.getString(R.string.seal_ukey_created_success)
                tvError.text = this.getString(R.string.sign_ukey_immediately_create)
            }
            return
        }
        // A non-empty description is shown as the not-finished message, and no query is made.
        if (payDescription.isEmpty()) {
            // The loading dialog is hidden in the success branch of showPaymentState or when the
            // retry limit in onPaymentStateError is reached.
            showLoaddingDilog()
            queryOrderState()
        } else {
            showNotFinished(payDescription)
        }
    }

    private fun queryOrderState() {
        presenter.loadPaymentState(paymentNo)
    }

    /**
     * Despite its name, this loads the order details rather than the payment state. The result
     * arrives in showPersonOrder or showEnterpriseOrder.
     */
    private fun queryPaymentState(orderNo: String) {
        if (UserPrefs.isCompany) {
            presenter.loadEnterpriseUkeyOrder(orderNo)
        } else {
            presenter.loadPersonUkeyOrder(orderNo)
        }
    }

    private fun initOrderMenu() {
        val orderMenu = this.getResources().getDrawable(R.drawable.ic_menu_order)
        // setCompoundDrawables uses the drawable's own bounds, so a 20 dp square is set here or
        // the icon would have no size.
        orderMenu.setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
        getRightView().setCompoundDrawables(orderMenu, null, null, null)
        getRightView().setOnClickListener {
            val bundle = Bundle()
            // Opens the order list with 0 under key_order_page.
            bundle.putInt("key_order_page", 0)
            openActivity(MyOrderActivity::class.java, bundle)
        }
    }

    override fun showPersonOrder(result: PersonUkeyOrder) {
        // RESULT_OK is set whenever order details arrive, whatever the status turns out to be.
        setResult(Activity.RESULT_OK)
        viewNull.visibility = View.GONE
        // Status "03" is treated as complete and "02" as not finished. Any other value, including
        // null, falls to the save-failure view.
        if ("03" == result.orderBasicInfo.orderStatus) {
            orderDone = true
            tvState.text = this.getString(R.string.seal_ukey_created_success)
            tvError.text = this.getString(R.string.sign_ukey_immediately_create)
            btPay.visibility = View.GONE
            return
        }
        if ("02" == result.orderBasicInfo.orderStatus) {
            val tips = this.getString(R.string.seal_ukey_order_not_finished)
            showNotFinished(tips)
        } else {
            val tips = this.getString(R.string.seal_ukey_order_save)
            showSaveFailure(tips)
        }
    }

    /**
     * Mirrors showPersonOrder, differing only in the success strings used for enterprise users.
     */
    override fun showEnterpriseOrder(result: EnterpriseUkeyOrder) {
        setResult(Activity.RESULT_OK)
        viewNull.visibility = View.GONE
        if ("03" == result.orderBasicInfo.orderStatus) {
            orderDone = true
            tvState.text = this.getString(R.string.seal_ukey_seal_created_success)
            tvError.text = this.getString(R.string.seal_ukey_immediately_create)
            btPay.visibility = View.GONE
            return
        }
        if ("02" == result.orderBasicInfo.orderStatus) {
            val tips = this.getString(R.string.seal_ukey_order_not_finished)
            showNotFinished(tips)
        } else {
            val tips = this.getString(R.string.seal_ukey_order_save)
            showSaveFailure(tips)
        }
    }

    private fun showNotFinished(orderDec: String) {
        viewNull.visibility = View.GONE
        imgState.setImageResource(R.drawable.ic_failure_pre)
        tvState.text = this.getString(R.string.seal_ukey_order_submission)
        tvError.text = orderDec
    }

    /**
     * The secondary text is hidden here, so only the given message is shown under the failure
     * icon.
     */
    private fun showSaveFailure(orderDec: String) {
        viewNull.visibility = View.GONE
        imgState.setImageResource(R.drawable.ic_failure_pre)
        tvState.text = orderDec
        tvError.visibility = View.GONE
    }

    override fun showErrorCode(code: Int, errorMsg: String?) {
        // A null message is shown as the text "null" because of Kotlin's nullable toString. The
        // code argument is ignored.
        showToast(errorMsg.toString())
    }

    override fun showPayError(code: Int, errorMsg: String?) {
        showToast(errorMsg.toString())
    }

    override fun showPaymentState(result: PaymentState) {
        if (result.state) {
            hideLoaddingDilog()
            queryPaymentState(payOrderNo)
            // Cancels any poll still queued, so the payment state is not queried again after
            // confirmation.
            stateHandler.removeMessages(0)
        } else {
            // A false state is handled the same way as a reported error and counts against the
            // retry limit.
            onPaymentStateError("")
        }
    }

    /**
     * Each call schedules one more poll 5 s later. With retryCount running 0..10 that is at most
     * 11 reschedules (about 55 s), after which polling stops and the not-finished view is shown;
     * errorMsg is not used.
     */
    override fun onPaymentStateError(errorMsg: String?) {
        if (retryCount <= 10) {
            //继续轮询
            stateHandler.sendEmptyMessageDelayed(0, 5000L)
            retryCount++
        } else {
            hideLoaddingDilog()
            showNotFinished(this.getString(R.string.seal_ukey_order_not_finished))
        }
    }

    @OnClick(R.id.bt_back, R.id.bt_pay)
    fun onClick(v: View) {
        when (v.id) {
            R.id.bt_back -> {
                // Leaves for the home screen, selecting tab 2. The sticky post lets a seal-list
                // subscriber that registers later still receive the event.
                EventBus.getDefault().post(TabItemtEvent(2))
                EventBus.getDefault().postSticky(SealListEvent("true"))
                AppManager.instance.finishAllExceptHome()
                finish()
            }
            R.id.bt_pay -> {
                // This button only closes this page and sends no events.
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is intercepted only after success. Otherwise the default back behaviour
        // applies.
        if (orderDone && keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun exitPage() {
        if (orderDone) {
            // When the order list is already open, the user returns to it with a refresh event.
            // Otherwise the user goes home, as the bt_back button does.
            if (AppManager.instance.isMyOrderActivityOpen()) {
                EventBus.getDefault().post(OrderRefreshEvent(true))
                AppManager.instance.finishAllExceptOrder()
                finish()
            } else {
                EventBus.getDefault().post(TabItemtEvent(2))
                EventBus.getDefault().postSticky(SealListEvent("true"))
                AppManager.instance.finishAllExceptHome()
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Queued polls are dropped before teardown, so no delayed query reaches the presenter
        // after the activity is destroyed.
        stateHandler.removeMessages(0)
        super.onDestroy()
    }
}

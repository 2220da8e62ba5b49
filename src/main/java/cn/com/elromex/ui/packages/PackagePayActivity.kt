/*
 * Runs the checkout screen for a package. On creation it asks the injected presenter for the
 * order, the package details and the user's coupons, and the answers come back through the
 * PackageOrderView callbacks. Those callbacks fill the labels and two request objects, orderSubmit
 * and wxPayRequest. The coupon and receipt popups edit the same two objects, so the last choice is
 * what gets sent. The pay button first submits the order; once showPayOrder turns ukeyPayMode on,
 * the same button starts a WeChat payment, and a PayEvent from the EventBus then opens
 * PackageStateActivity.
 */
package cn.com.elromex.ui.packages

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.PackageOrder
import cn.com.elromex.base.bean.PackageOrderSubmintBean
import cn.com.elromex.base.bean.PackagePayOrder
import cn.com.elromex.base.bean.PayModeBean
import cn.com.elromex.base.bean.ReceiptBean
import cn.com.elromex.base.bean.SignPackageBean
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.PayEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signer.fill.contract.PackageOrderContract
import cn.com.elromex.ui.signer.fill.presenter.PackagePayPresenter
import cn.com.elromex.utils.AppInfoUtils
import cn.com.elromex.view.CouponDialog
import cn.com.elromex.view.CouponListPopup
import cn.com.elromex.view.PayModePopup
import cn.com.elromex.view.ReceiptPopup

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PackagePayActivity : BaseTitleActivity(), PackageOrderContract.PackageOrderView {
    @BindView(R.id.ll_coupon)
    lateinit var ll_coupon: LinearLayout
    @BindView(R.id.ll_coupon_money)
    lateinit var ll_coupon_money: LinearLayout

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_fee)
    lateinit var tvFee: TextView
    @BindView(R.id.tv_count)
    lateinit var tvCount: TextView
    @BindView(R.id.tv_expiry)
    lateinit var tvExpiry: TextView
    @BindView(R.id.tv_account)
    lateinit var tvAccount: TextView
    @BindView(R.id.tv_all)
    lateinit var tvAll: TextView
    @BindView(R.id.tv_receipt)
    lateinit var tvReceipt: TextView
    @BindView(R.id.tv_paytype)
    lateinit var tvPaytype: TextView
    @BindView(R.id.tv_desc)
    lateinit var tvDesc: TextView

    @BindView(R.id.tv_order_no)
    lateinit var tvOrderNo: TextView

    @BindView(R.id.tv_pay)
    lateinit var tvPay: TextView

    @BindView(R.id.tv_coupon_money)
    lateinit var tvCouponMoney: TextView
    @BindView(R.id.tv_coupon)
    lateinit var tv_coupon: TextView

    /**
     * Filled by Injects in onCreate; it must be injected before initData runs, because initData
     * calls it straight away.
     */
    @Inject
    lateinit var presenter: PackagePayPresenter

    /**
     * Null until the receipt popup is first confirmed; it is passed back into the popup on each
     * later open.
     */
    private var receipt: ReceiptBean? = null
    /**
     * Set only by showPayOrder and never cleared here; it decides whether a pay tap submits the
     * order or goes to WeChat.
     */
    private var ukeyPayMode = false
    /**
     * Set by showWarning and cleared by showOrder; while set and orderNo is still empty, a pay tap
     * reloads the order.
     */
    private var needRetryOrder = false

    private val payModes = ArrayList<PayModeBean>()
    private val coupons = ArrayList<CouponRecordBean>()
    private var description = ""
    private var packageId = ""

    /**
     * Empty until showOrder runs; the pay tap refuses to go on while it is empty.
     */
    private var orderNo = ""
    /**
     * Taken from showWxPayData and forwarded to the result screen alongside orderNo.
     */
    private var paymentNo = ""
    /**
     * Stays zero until showSignPackage sets it, and every coupon calculation and reset works from
     * it.
     */
    private var totalPrice = BigDecimal(0.0)
    private val wxPayRequest = WXpayBean()
    private val orderSubmit = PackageOrderSubmintBean()

    override fun initTitleBar() {
        setTitleText(getString(R.string.order_ukey_pay))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_pay)
        ButterKnife.bind(this)
        // Must be paired with the unregister in onDestroy, so that PayEvents stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this)
        Injects.packagePayComponent(this).inject(this)
        initData()
    }

    private fun initData() {
        payModes.add(PayModeBean(R.drawable.ic_login_weixin, getString(R.string.other_pay_weixin), false))

        wxPayRequest.payWay = "01"
        wxPayRequest.tradeType = "02"
        orderSubmit.invoiceType = "01"

        // Without the bundle, packageId keeps its initial value and is still passed to all three
        // loads.
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle != null) {
            packageId = bundle.getString("package_id")
        }

        // The three requests go out back to back, and each fills its own part of the screen
        // through its callback.
        presenter.loadPackageOrder(packageId)
        presenter.loadSignPackage(packageId)
        presenter.loadCouponRecords()
    }

    @OnClick(R.id.ll_paytype, R.id.ll_receipt, R.id.tv_pay, R.id.ll_coupon)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_coupon -> {
                showCouponChooser()
            }
            R.id.ll_paytype -> {
            }
            R.id.ll_receipt -> {
                // Confirming the popup changes the invoice label, orderSubmit.invoiceType and the
                // buyer fields of wxPayRequest all together.
                ReceiptPopup(this, receipt).setTitle(getString(R.string.other_pay_invoice)).setListener(object : ReceiptPopup.OnReceiptConfirmListener {
                    override fun onConfirm(bean: ReceiptBean) {
                        // A receipt of type 0 maps to one invoice code; any other type picks one
                        // of two codes, depending on UserPrefs.isCompany.
                        tvReceipt.text = if (bean.type == 0) {
                            orderSubmit.invoiceType = "01"
                            getString(R.string.other_pay_no_invoice)
                        } else {
                            orderSubmit.invoiceType = if (UserPrefs.isCompany) {
                                "02"
                            } else {
                                "03"
                            }
                            getString(R.string.other_pay_electronic_invoice)
                        }
                        receipt = bean
                        // The assertion holds because receipt was assigned on the line above.
                        wxPayRequest.buyerName = receipt!!.headName
                        wxPayRequest.buyerTaxerNo = receipt!!.headCode
                    }
                }).showPopupWindow()
            }
            R.id.tv_pay -> {
                // With no order number yet, the tap only shows a toast; it also triggers a reload
                // if the last order load was reported through showWarning.
                if (orderNo.isEmpty()) {
                    if (needRetryOrder) {
                        presenter.loadPackageOrder(packageId)
                    }
                    showToast(getString(R.string.other_sign_order_init))
                } else if (ukeyPayMode) {
                    if (AppInfoUtils.isWeChatInstalled(this)) {
                        submitWxPay()
                    } else {
                        showToast(getString(R.string.other_pay_no_weixin_app))
                    }
                } else {
                    submitOrder()
                }
            }
        }
    }

    private fun submitOrder() {
        // Disabled to stop a second submit; showPayOrder, showErrorCode, showOrder and showWarning
        // turn it back on.
        tvPay.isEnabled = false
        orderSubmit.code = ""
        orderSubmit.orderNo = orderNo
        orderSubmit.paymentMethod = "01"
        orderSubmit.submitClient = 4
        presenter.submitPackageOrder(orderSubmit)
    }

    private fun showCouponChooser() {
        CouponListPopup(this, coupons).setTitle(getString(R.string.coupon_use_coupon_choose)).setListener(object : CouponListPopup.CouponSelectListener {
            override fun onCouponClick(view: View, position: Int, item: CouponRecordBean) {
                // Tapping the coupon that is already chosen deselects it and restores the full
                // price.
                if (coupons[position].choose) {
                    coupons[position].choose = false
                    resetCoupon()
                } else {
                    // All choices are cleared first, so at most one coupon is ever marked chosen.
                    coupons.forEach {
                        it.choose = false
                    }
                    // Coupon cannot be applied to the current price
                    if (item.moreAvailable > totalPrice
                            || item.couponType == 1 && item.couponMoney >= totalPrice
                            || (item.couponType == 2 && item.couponMoney >= BigDecimal(10))) {
                        // Reached when the price is below the coupon's minimum, when a fixed
                        // amount would cover the whole price, or when the rate is 10 or more; the
                        // dialog also resets any earlier coupon.
                        showCouponDialog()
                    } else {
                        coupons[position].choose = true
                        ll_coupon_money.visibility = View.VISIBLE
                        // Type 1 subtracts a fixed amount: a price of 100 with a coupon of 20
                        // shows a deduction of ¥20 and a total of ¥80.
                        if (item.couponType == 1) {
                            tv_coupon.text = item.couponMoney.stripTrailingZeros().toPlainString() + "元"
                            tvCouponMoney.text = "¥" + item.couponMoney
                            val all = totalPrice.subtract(item.couponMoney)
                            tvAll.text = "¥" + all
                        } else {
                            // Any other type is a rate out of 10: price 100 with couponMoney 8.5
                            // gives a deduction of 100 × (1 − 0.85) = 15.00 and a total of 85.00.
                            val discount = item.couponMoney.stripTrailingZeros().toPlainString()
                            tv_coupon.text = "$discount" + "折"
                            // Dividing by 10 always gives a terminating decimal, so the exact
                            // divide cannot throw, and rounding the deduction DOWN never
                            // overstates it.
                            val couponMoney = totalPrice.multiply(BigDecimal("1").subtract(item.couponMoney.divide(BigDecimal(10)))).setScale(2, RoundingMode.DOWN)
                            val all = totalPrice.subtract(couponMoney).setScale(2, RoundingMode.HALF_UP)
                            tvCouponMoney.text = "¥$couponMoney"
                            tvAll.text = "¥$all"
                        }
                        // The same id goes into both requests, so it is applied whichever pay path
                        // runs next.
                        orderSubmit.couponId = item.id
                        wxPayRequest.couponId = item.id
                    }

                }
            }
        }).showPopupWindow()
    }

    /**
     * Undoes every coupon effect in both requests and on screen, putting the total back to
     * totalPrice.
     */
    private fun resetCoupon() {
        orderSubmit.couponId = ""
        wxPayRequest.couponId = ""
        tvAll.text = "¥$totalPrice"
        tv_coupon.text = getString(R.string.coupon_use_coupon_choose)
        ll_coupon_money.visibility = View.GONE
    }

    /**
     * The list must not be null. An empty list leaves the coupon row's visibility unchanged, and
     * repeated calls append to the list again.
     */
    override fun showCoupons(list: List<CouponRecordBean>?) {
        if (list!!.isNotEmpty()) {
            ll_coupon.visibility = View.VISIBLE
            coupons.addAll(list)
        }
    }

    /**
     * The order number becomes the trade and product id of the WeChat request, while the duty and
     * name fields go into orderSubmit.
     */
    override fun showOrder(result: PackageOrder) {
        tvOrderNo.text = result.orderNo
        orderNo = result.orderNo
        wxPayRequest.accountId = UserPrefs.accountId
        wxPayRequest.tradeNo = result.orderNo
        wxPayRequest.productId = result.orderNo

        orderSubmit.dutyNo = result.dutyNo
        orderSubmit.personName = result.personName
        orderSubmit.enterpriseName = result.enterpriseName
        orderSubmit.signPackageId = result.packageId

        // A successful load ends retry mode and re-enables paying.
        needRetryOrder = false
        tvPay.isEnabled = true
    }

    /**
     * The message is ignored; the flag makes the next pay tap reload the order.
     */
    override fun showWarning(errorMsg: String?) {
        needRetryOrder = true
        tvPay.isEnabled = true
    }

    /**
     * The argument must not be null, and its name and price feed both requests as well as the
     * labels.
     */
    override fun showSignPackage(result: SignPackageBean?) {
        orderSubmit.productName = result!!.name
        wxPayRequest.productName = result.name
        // The fee is sent in hundredths: 19.90 becomes 1990. intValueExact throws if the price has
        // more than two decimals or the result overflows an Int.
        wxPayRequest.totalFee = (result.price.multiply(BigDecimal(100))).intValueExact()

        tvName.text = result.name
        tvFee.text = "${result.price}元"
        tvCount.text = "${result.signSum}份"
        tvExpiry.text = "${result.userfulLife}天"
        tvAccount.text = "¥${result.price}"
        tvAll.text = "¥${result.price}"

        totalPrice = result.price

        // The description is placed inside HTML without escaping, so any markup it contains is
        // rendered.
        val desc = "<font color='#282828'>套餐说明</font> <font color='#666666'>&nbsp;&nbsp;&nbsp;${result.description}</font>"
        // The flags overload exists only from API 24 on; older devices use the one-argument form.
        tvDesc.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(desc)
        description = result.description

    }

    /**
     * From here on the pay button starts a WeChat payment instead of submitting the order, and the
     * popup offers the payment modes right away.
     */
    override fun showPayOrder(result: PackagePayOrder) {
        tvPay.isEnabled = true
        tvPay.text = getString(R.string.seal_ukey_pay)
        ukeyPayMode = true

        PayModePopup(this, payModes).setTitle(getString(R.string.seal_ukey_pay_type)).setListener(object : PayModePopup.OnPayModeSelectedListener {
            override fun onPayModeSelected(view: View, position: Int, bean: PayModeBean) {
                // Only the first mode, the single WeChat entry added in initData, triggers
                // payment.
                if (position == 0) {
                    submitWxPay()
                }
            }
        }).showPopupWindow()
    }

    private fun submitWxPay() {
        presenter.submitWxPay(wxPayRequest)
    }

    /**
     * Copies the signed fields into a PayReq and hands it to the WeChat API held by
     * MainApplication; nothing here waits for the outcome.
     */
    override fun showWxPayData(result: WXpayData) {
        paymentNo = result.paymentNo
        val wxapi = MainApplication.INSTANCE.api
        val req = PayReq()
        req.appId = result.appid
        req.partnerId = result.partnerid
        req.prepayId = result.prepayId
        req.packageValue = result.packageValue
        req.nonceStr = result.nonceStr
        req.timeStamp = result.timeStamp
        req.sign = result.sign
        wxapi.sendReq(req)
    }

    /**
     * Delivered on the main thread, so it may touch views and start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultvent(payEvent: PayEvent) {
        // Code 0 opens the result screen with an empty message, -1 opens it with a failure
        // message, and any other code is ignored.
        when (payEvent.code) {
            0 -> openPayResult("")
            -1 -> openPayResult(getString(R.string.other_pay_weixin_fail))
        }
    }

    /**
     * Request code 0 matches the check in onActivityResult.
     */
    private fun openPayResult(msg: String) {
        val bundle = Bundle()
        bundle.putString("key_pay_no", orderNo)
        bundle.putString("key_payment_no", paymentNo)
        bundle.putString("key_pay_dec", msg)
        openActivityForResult(PackageStateActivity::class.java, bundle, 0)
    }

    /**
     * The message must not be null; the screen closes after the toast.
     */
    override fun showMessage(errorMsg: String?) {
        showToast(errorMsg!!)
        finish()
    }

    override fun showNotice(errorMsg: String?) {
        showToast(errorMsg!!)
    }

    /**
     * A code of 0 only shows the message; any other code clears the coupon choice and reopens the
     * coupon-unusable dialog, which also restores the full price.
     */
    override fun showErrorCode(code: Int, errorMsg: String) {
        tvPay.isEnabled = true
        if (code == 0) {
            showToast(errorMsg)
        } else {
            coupons.forEach {
                it.choose = false
            }
            showCouponDialog()
        }
    }

    /**
     * resetCoupon runs before the dialog, so the totals on screen no longer include the rejected
     * coupon.
     */
    private fun showCouponDialog() {
        resetCoupon()
        CouponDialog(this).onConfirmClick(CouponDismissListener()).show()
    }

    override fun showError(errorMsg: String?) {
    }

    /**
     * When the result screen for request 0 returns RESULT_OK, this screen closes as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Declared as a nested, not an inner, class, so it holds no reference to the activity; it only
     * dismisses the dialog.
     */
    class CouponDismissListener : CouponDialog.ConfirmListener {
        override fun onClick(dialog: CouponDialog) {
            dialog.dismiss()
        }
    }
}

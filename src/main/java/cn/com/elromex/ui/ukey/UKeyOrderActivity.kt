/*
 * Drives the checkout page for ordering sealing keys: it reads the order handed over in the
 * launching intent, shows recipient, duration, price, coupon and invoice choices, submits the
 * order, then starts payment through the Weixin SDK. Data flows out through the injected
 * PayPresenter and comes back through the UKeyOrderView callbacks, which fill the views and the
 * shared wxPayBean that the payment request is built from. Company and personal accounts differ in
 * which order bean is read, which submit call is made, and how the fee response is drawn. The
 * sequence is: validate address, submit order, create pay data, choose pay mode, send the request,
 * then wait for a PayEvent to open the result page.
 */
package cn.com.elromex.ui.ukey

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.CertificateListItem
import cn.com.elromex.base.bean.ConsigneeBean
import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.EnterpriseOrder
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.OrderFeeBean
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PayModeBean
import cn.com.elromex.base.bean.PersonalOrder
import cn.com.elromex.base.bean.ReceiptBean
import cn.com.elromex.base.bean.SealListItem
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.bean.SignOrderBean
import cn.com.elromex.base.bean.UKeyLimmitBean
import cn.com.elromex.base.bean.UKeyPriceBean
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.OrderRefreshEvent
import cn.com.elromex.events.PayEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract
import cn.com.elromex.ui.signer.fill.presenter.PayPresenter
import cn.com.elromex.ui.ukey.adapter.UkeySealAdapter
import cn.com.elromex.utils.AppInfoUtils
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.CouponDialog
import cn.com.elromex.view.CouponListPopup
import cn.com.elromex.view.NoScrollLayoutManager
import cn.com.elromex.view.NormalDialog
import cn.com.elromex.view.PayModePopup
import cn.com.elromex.view.ReceiptPopup
import cn.com.elromex.view.SealListPopup
import cn.com.elromex.view.UKeyLimitPopup

import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelpay.PayReq

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Company orders use sealOrder and personal orders use signOrder, chosen by UserPrefs.isCompany in
 * every branch that reads one of them.
 */
class UKeyOrderActivity : BaseTitleActivity(), UKeyOrderContract.UKeyOrderView {

    @BindView(R.id.ll_seals)
    lateinit var llSeals: LinearLayout
    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.ll_receipt)
    lateinit var llReceipt: LinearLayout
    @BindView(R.id.tv_receipt)
    lateinit var tvReceipt: TextView
    @BindView(R.id.tv_pay)
    lateinit var tvPay: TextView
    @BindView(R.id.tv_paytype)
    lateinit var tvPaytype: TextView
    @BindView(R.id.tv_amount)
    lateinit var tvAmount: TextView
    @BindView(R.id.tv_account)
    lateinit var tvAccount: TextView
    @BindView(R.id.img_sign)
    lateinit var imgSign: ImageView
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_price)
    lateinit var tvPrice: TextView
    @BindView(R.id.tv_duration)
    lateinit var tvDuration: TextView
    @BindView(R.id.ll_sign)
    lateinit var llSign: LinearLayout
    @BindView(R.id.tv_count)
    lateinit var tvCount: TextView
    @BindView(R.id.ll_add)
    lateinit var llAdd: LinearLayout
    @BindView(R.id.rl_add)
    lateinit var rlAdd: RelativeLayout
    @BindView(R.id.rl_addr)
    lateinit var rlAddr: RelativeLayout
    @BindView(R.id.ll_limmit)
    lateinit var llLimmit: LinearLayout
    @BindView(R.id.tv_addr)
    lateinit var tvAddr: TextView
    @BindView(R.id.tv_consignee)
    lateinit var tvConsignee: TextView
    @BindView(R.id.tv_coupon_money)
    lateinit var tvCouponMoney: TextView
    @BindView(R.id.tv_total)
    lateinit var tvTotal: TextView
    @BindView(R.id.tv_coupon)
    lateinit var tv_coupon: TextView
    @BindView(R.id.ll_coupon)
    lateinit var ll_coupon: LinearLayout
    @BindView(R.id.ll_coupon_money)
    lateinit var ll_coupon_money: LinearLayout

    /**
     * Recipient shown on the page and sent on submit; built from the intent order, then replaced
     * by the AddressActivity result.
     */
    private var consignee: ConsigneeBean? = null
    private var sealOrder: SealOrderBean? = null
    private var signOrder: SignOrderBean? = null

    /**
     * Optional; feeds the agent number and phone fields and the default duration in
     * parseEsealYear.
     */
    private var enterpriseOrder: EnterpriseUkeyOrder? = null
    private lateinit var mAdapter: UkeySealAdapter
    /**
     * Set from the submit result; once true, the pay button asks for pay data or opens the pay
     * mode popup instead of submitting again.
     */
    private var paid: Boolean = false
    /**
     * True when the page is opened for an order that is already paid: coupons, invoice and
     * duration changes are blocked, orderType becomes "2", and a successful submit goes straight
     * to the result page.
     */
    private var turnDown: Boolean = false
    private var hasReceipt: Boolean = false
    private var enterpriseReceipt: Boolean = false
    /**
     * Set only after a request has been sent to Weixin, so PayEvents that arrive before that are
     * ignored.
     */
    private var wxPaySent: Boolean = false

    /**
     * Coupons from the presenter; each item's choose flag marks the one currently applied.
     */
    private val coupons = ArrayList<CouponRecordBean>()
    private var certificates = ArrayList<CertificateListItem>()

    /**
     * Holds one entry, added in initData, so position 0 in the pay mode popup always means Weixin.
     */
    private val payModes = ArrayList<PayModeBean>()
    /**
     * Duration options; filled by showUKeyPrice for companies, and by showOrderFee for personal
     * orders.
     */
    private val limitList = ArrayList<UKeyLimmitBean>()
    /**
     * Copy of the company order's seal items, shown by the seal list popup.
     */
    private val sealList = ArrayList<SealListItem>()

    @Inject lateinit var presenter: PayPresenter
    /**
     * Server total from the last showOrderFee; coupon eligibility and the discounted totals are
     * all computed from it.
     */
    private var totalFee = BigDecimal(0.0)
    /**
     * Payment number from the last pay data; passed to the result page.
     */
    private var paymentNo = ""
    private var address = ""
    /**
     * Duration in years sent on submit; starts at 2 unless parseEsealYear, the price list or a
     * chosen limit changes it.
     */
    private var esealYear = 2
    /**
     * Empty for a normal order, "2" when turnDown.
     */
    private var orderType = ""
    private var receiptBean: ReceiptBean? = null

    /**
     * Built up step by step (buyer fields from the invoice, couponId from the coupon, fee and
     * names from showOrderFee, account and pay type in payWithWeixin) before it is sent to
     * createWxPay.
     */
    private var wxPayBean = WXpayBean()
    /**
     * Last pay data from the server; its empty paymentNo means no pay data has been fetched yet.
     */
    private var wxPayData = WXpayData()

    override fun initTitleBar() {
        setImmerseLayout(false)
    }

    /**
     * Binding, EventBus registration and injection must come before initData, because initData
     * writes to bound views and calls the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ukey_order)
        ButterKnife.bind(this)//关联黄油刀控件
        // Must be paired with the unregister in onDestroy, so that PayEvents reach onPayResultvent
        // while the page is alive.
        EventBus.getDefault().register(this)//订阅EventBus
        Injects.ukeyOrderComponent(this).inject(this)//注入该页面的Presenter
        titleText.setText(R.string.seal_ukey_order_title)

        initRecyclerView()
        initData()
        // Coupons are loaded only for orders that are not yet paid; showCoupons shows the coupon
        // row only when some come back.
        if (!turnDown) presenter.loadCoupons()
    }

    /**
     * A horizontal, non-scrolling list whose layout is frozen, so it only shows the seal items.
     */
    private fun initRecyclerView() {
        val layoutManager = NoScrollLayoutManager(this, OrientationHelper.HORIZONTAL, false, false)
        recyclerView.setLayoutManager(layoutManager)
        mAdapter = UkeySealAdapter(this)
        recyclerView.setAdapter(mAdapter)
        recyclerView.setLayoutFrozen(true)
    }


    /**
     * Reads the key_bundle extra: without it the page finishes at once; otherwise it sets the
     * flags, the recipient and the invoice text, and starts the fee request (plus the price list
     * for companies that are not turnDown).
     */
    private fun initData() {
        payModes.add(PayModeBean(R.drawable.ic_login_weixin, getString(R.string.other_pay_weixin), false))

        val bundle = intent.getBundleExtra("key_bundle")

        // With no bundle the page closes, and none of the order fields are set.
        if (bundle == null) {
            finish()
            return
        }
        enterpriseOrder = bundle.getSerializable("key_ukeyseal") as EnterpriseUkeyOrder?
        turnDown = bundle.getBoolean("key_TURNDOWN")
        // A paid order cannot change its invoice or its coupon, so both rows are disabled here
        // before any data arrives.
        if (turnDown) {
            llReceipt.setEnabled(false)
            ll_coupon.setEnabled(false)
            orderType = "2"
        }
        // The invoice label is set only when the caller says there is one; key_receipt_code then
        // picks between the enterprise and personal text.
        hasReceipt = bundle.getBoolean("key_receipt")
        enterpriseReceipt = bundle.getBoolean("key_receipt_code")
        if (hasReceipt) {
            if (enterpriseReceipt)
                tvReceipt.setText(getString(R.string.other_electronic_invoice_enterprise))
            else
                tvReceipt.setText(getString(R.string.other_electronic_invoice_personal))
        }

        // Certificates and the fallback address are sent back unchanged on every submit and passed
        // on to the address page.
        certificates = bundle.getSerializable("key_certification") as ArrayList<CertificateListItem>
        address = bundle.getString("key_address")

        parseEsealYear()

        // For companies the ID field of the recipient is the agent certificate number from
        // enterpriseOrder, and the seal prices are loaded only when the order is not turnDown.
        if (UserPrefs.isCompany) {
            sealOrder = bundle.getSerializable("key_data") as SealOrderBean
            // Address parts fall back to empty strings, and the detailed address falls back to the
            // key_address extra.
            consignee = ConsigneeBean(
                    sealOrder!!.recipient,
                    sealOrder!!.recipientPhone,
                    enterpriseOrder?.orderAcceptInfo?.agentCertificateNumber ?: "",
                    sealOrder!!.userAddress?.cityName ?: "",
                    sealOrder!!.userAddress?.proName ?: "",
                    sealOrder!!.userAddress?.detailedAddress ?: address
            )
            presenter.loadOrderFee(sealOrder?.orderNo ?: "")
            if (!turnDown) presenter.loadUKeyPrice(sealOrder?.creditCode ?: "")
        } else {
            signOrder = bundle.getSerializable("key_data") as SignOrderBean
            consignee = ConsigneeBean(
                    signOrder!!.recipient,
                    signOrder!!.recipientPhone,
                    signOrder!!.personalCertificateNo,
                    signOrder!!.userAddress?.cityName ?: "",
                    signOrder!!.userAddress?.proName ?: "",
                    signOrder!!.userAddress?.detailedAddress ?: address
            )
            // Personal orders show the saved address as soon as the order has one; the check below
            // also shows it whenever key_address was given.
            if (signOrder?.userAddress != null) refreshAddressView()
            presenter.loadOrderFee(signOrder?.orderNo ?: "")
        }

        // refreshAddressView does nothing while the recipient name is empty, so an address string
        // alone does not reveal the address row.
        if (address.isNotEmpty()) refreshAddressView()
    }

    @OnClick(R.id.ib_back, R.id.imb_close, R.id.tv_pay, R.id.rl_addr, R.id.recycler_view, R.id.rl_add, R.id.ll_receipt,
            R.id.ll_limmit, R.id.ll_seals, R.id.ll_coupon)
    /**
     * One handler for all bound clicks; the pay button either starts payment for a submitted order
     * or checks the address and submits it.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_pay -> {
                // After submit: with no pay data yet, it asks for pay data again; with pay data,
                // it reopens the pay mode popup, provided Weixin is installed.
                if (paid) {
                    if (wxPayData.paymentNo.isNullOrEmpty()) payWithWeixin()
                    else {
                        if (AppInfoUtils.isWeChatInstalled(this))
                            showPayModeDialog()
                        else
                            showToast(getString(R.string.other_pay_no_weixin_app))
                    }
                } else {
                    // Address detail, name, phone and ID must all be filled in; any empty one
                    // shows the same prompt and stops the submit.
                    if (consignee?.addrDetail.isNullOrEmpty()) {
                        showToast(getString(R.string.ukey_please_set_address))
                        return
                    }
                    if (consignee?.name.isNullOrEmpty()) {
                        showToast(getString(R.string.ukey_please_set_address))
                        return
                    }
                    if (consignee?.phoneNumber.isNullOrEmpty()) {
                        showToast(getString(R.string.ukey_please_set_address))
                        return
                    }
                    if (consignee?.idNo.isNullOrEmpty()) {
                        showToast(getString(R.string.ukey_please_set_address))
                        return
                    }
                    // Address, duration and invoice are locked while the submit is in flight;
                    // showErrorCode unlocks them again.
                    setAddressEnabled(false)
                    if (UserPrefs.isCompany)
                        submitEnterpriseOrder()
                    else
                        submitPersonalOrder()
                }
            }
            R.id.rl_addr -> openAddressPicker()
            R.id.rl_add -> openAddressPicker()
            R.id.recycler_view -> showSealsList()
            R.id.ll_seals -> showSealsList()
            R.id.ib_back -> finish()
            // Closes every page except home, and then this one.
            R.id.imb_close -> {
                AppManager.instance.finishAllExceptHome()
                finish()
            }
            R.id.ll_limmit -> {
                // A paid order only gets an information dialog with its cancel button hidden;
                // otherwise the duration picker opens.
                if (turnDown) {
                    NormalDialog(this).title("提示")
                            .message("该订单已支付，不可再修改印章期限！")
                            .onConfirmClick(object : NormalDialog.ConfirmListener {
                                override fun onClick(dialog: NormalDialog) {
                                    dialog.dismiss()
                                }
                            }).cancelVisibility(View.GONE).show()
                } else {
                    showLimitDialog()
                }
            }
            R.id.ll_receipt -> {
                // The popup gets the last confirmed invoice, so it opens with the earlier choice.
                ReceiptPopup(this, receiptBean)
                        .setTitle(getString(R.string.other_pay_invoice))
                        .setListener(object : ReceiptPopup.OnReceiptConfirmListener {
                            override fun onConfirm(bean: ReceiptBean) {
                                // type 0 means no invoice; otherwise head 0 picks the personal
                                // label and any other head picks the enterprise label.
                                tvReceipt.text = if (bean.type == 0) getString(R.string.other_pay_no_invoice)
                                else if (bean.head == 0) {
                                    getString(R.string.other_electronic_invoice_personal)
                                } else {
                                    getString(R.string.other_electronic_invoice_enterprise)
                                }
                                receiptBean = bean
                                // The invoice head name and code travel to the server on the pay
                                // request, not on the order submit.
                                wxPayBean.buyerName = bean.headName
                                wxPayBean.buyerTaxerNo = bean.headCode
                            }
                        }).showPopupWindow()
            }
            R.id.ll_coupon -> showCouponDialog()
        }
    }

    /**
     * Picking position 0, the only entry in payModes, sends the stored wxPayData to Weixin.
     */
    private fun showPayModeDialog() {
        PayModePopup(this, payModes)
                .setTitle(getString(R.string.seal_ukey_pay_type))
                .setListener(object : PayModePopup.OnPayModeSelectedListener {
                    override fun onPayModeSelected(v: View, pos: Int, bean: PayModeBean) {
                        if (pos == 0) sendWxPay(wxPayData)
                    }
                }).showPopupWindow()
    }

    /**
     * Applies at most one coupon at a time and updates the discount and total on screen, but
     * totalFee itself is left unchanged. To apply, the order must reach moreAvailable; a type 1
     * coupon's money must not exceed totalFee, and a type 2 coupon's value must be under 10.
     * Choosing the same coupon again removes it, and an unusable choice resets the coupon and
     * shows a notice.
     */
    private fun showCouponDialog() {
        CouponListPopup(this, coupons)
                .setTitle(getString(R.string.coupon_use_coupon_choose))
                .setListener(object : CouponListPopup.CouponSelectListener {
                    override fun onCouponClick(v: View, pos: Int, bean: CouponRecordBean) {
                        //如果再次选择该项目，则取消
                        if (coupons[pos].choose) {
                            coupons[pos].choose = false
                            resetCoupon()
                            return
                        }
                        //取消原有选择
                        coupons.forEach { it.choose = false }
                        //判断优惠券是否可用
                        if (bean.moreAvailable <= totalFee &&
                                (bean.couponType != 1 || bean.couponMoney <= totalFee) &&
                                (bean.couponType != 2 || bean.couponMoney < BigDecimal(10))) {

                            // Any couponType other than 1 passes the amount check and is handled
                            // by the discount branch below.
                            coupons[pos].choose = true
                            ll_coupon_money.visibility = View.VISIBLE
                            //如果是满减券
                            if (bean.couponType == 1) {
                                // Type 1 takes a fixed amount off: totalFee 50.00 with couponMoney
                                // 10.00 shows 10元, ¥10.00 off, and ¥40.00 total.
                                tv_coupon.text = "${bean.couponMoney.stripTrailingZeros().toPlainString()}元"
                                tvCouponMoney.text = "¥${bean.couponMoney}"
                                val totalFeeResult = totalFee.subtract(bean.couponMoney)
                                tvTotal.text = "¥$totalFeeResult"
                            }
                            //如果是折扣券
                            else {
                                // couponMoney here is a rate out of 10. For example totalFee 99.99
                                // with couponMoney 8.8 gives 1 - 0.88 = 0.12; 99.99 × 0.12 =
                                // 11.9988 is cut down to 11.99, so the total shown is 88.00.
                                val stripMoney = bean.couponMoney.stripTrailingZeros().toPlainString()
                                tv_coupon.text = stripMoney + "折"
                                //使用RoundingMode.DOWN，直接舍去小数点最后一位
                                val couponMoneyResult = (totalFee * BigDecimal("1").subtract(bean.couponMoney.divide(BigDecimal(10)))).setScale(2, RoundingMode.DOWN)
                                val totalFeeResult = (totalFee - couponMoneyResult).setScale(2, RoundingMode.HALF_UP)
                                tvCouponMoney.text = "¥$couponMoneyResult"
                                tvTotal.text = "¥$totalFeeResult"
                            }
                            // Only the coupon id goes to the server; the amounts shown here are
                            // for display only.
                            wxPayBean.couponId = bean.id

                        } else
                            showNoCouponDialog()
                    }
                }).showPopupWindow()
    }

    /**
     * Clears the applied coupon first, so the total shown matches totalFee again before the notice
     * opens.
     */
    private fun showNoCouponDialog() {
        resetCoupon()
        CouponDialog(this)
                .onConfirmClick(object : CouponDialog.ConfirmListener {
                    override fun onClick(dialog: CouponDialog) {
                        dialog.dismiss()
                    }
                }).show()
    }

    //重置优惠
    private fun resetCoupon() {
        // An empty couponId means no coupon goes out with the pay request.
        wxPayBean.couponId = ""
        tvTotal.text = "¥$totalFee"
        tv_coupon.text = getString(R.string.coupon_use_coupon_choose)
        ll_coupon_money.visibility = View.GONE
    }

    //设置界面点击事件开关
    private fun setAddressEnabled(enabled: Boolean) {
        // Also locks the duration and invoice rows, not just the address rows.
        rlAddr.setEnabled(enabled)
        rlAdd.setEnabled(enabled)
        llLimmit.setEnabled(enabled)
        llReceipt.setEnabled(enabled)
    }

    /**
     * Choosing a duration marks only that entry, shows its price, and sends the draft straight
     * away, so the server fee is refreshed through onSaveDraftSuccess.
     */
    private fun showLimitDialog() {
        UKeyLimitPopup(this, limitList)
                .setTitle(getString(R.string.seal_ukey_limmit_date))
                .setListener(object : UKeyLimitPopup.UKeyLimitSelectListener {
                    override fun onUKeyLimitSelected(v: View, pos: Int, bean: UKeyLimmitBean) {
                        //调整预选状态
                        limitList.forEach { it.isSelected = false }
                        // pos indexes limitList directly, so the popup list and limitList must
                        // stay in the same order.
                        limitList[pos].isSelected = true
                        //设置价格
                        tvDuration.text = "${bean.time}年"
                        tvPrice.text = "/${bean.money}元"
                        esealYear = bean.time
                        // Personal orders have no sealOrder, so for them submitOrder returns
                        // without sending anything.
                        submitOrder(bean.time)
                    }
                }).showPopupWindow()
    }

    //按所选期限提交印章订单信息
    private fun submitOrder(time: Int) {
        // Only company orders save a draft; the result comes back through onSaveDraftSuccess.
        if (sealOrder == null) return
        // Address text and recipient name come from the current consignee, so a changed address is
        // saved with the new duration.
        val orderInfoBean = OrderInfoBean(
                getAgentContactNumber6(), sealOrder!!.orderNo, time.toString(), "",
                sealOrder!!.creditCode, getAgentCertificateNumber6(), sealOrder!!.legalMan,
                "", "01", getConsigneeName(), getAddressText(), "01",
                sealOrder!!.enterpriseName, sealOrder!!.legalCertificateNo, certificates)
        presenter.submitOrderInfo(orderInfoBean)
    }

    private fun parseEsealYear() {
        // The first e-seal's year is used when enterpriseOrder has any; otherwise 2. A non-numeric
        // esealYear string makes toInt throw.
        val time = if (enterpriseOrder != null && !enterpriseOrder?.esealList.isNullOrEmpty()) enterpriseOrder!!.esealList!![0].esealYear.toInt() else 2
        esealYear = time
    }

    /**
     * Joins city, province and detail with no separator, and gives an empty string when the detail
     * is null.
     */
    private fun getAddressText(): String = if (consignee?.addrDetail == null) "" else "${consignee?.city}${consignee?.province}${consignee?.addrDetail}"

    private fun getConsigneeName(): String = consignee?.name ?: ""

    /**
     * Empty when there is no enterpriseOrder, as for personal orders.
     */
    private fun getAgentCertificateNumber6(): String = if (enterpriseOrder != null) enterpriseOrder!!.orderAcceptInfo.agentCertificateNumber else ""

    private fun getAgentContactNumber6(): String = if (enterpriseOrder != null) enterpriseOrder!!.orderAcceptInfo.agentContactNumber else ""

    //打开地址选择页面
    private fun openAddressPicker() {
        // The address page gets the order, certificates, current recipient and turnDown flag, and
        // returns the new recipient under request code 1005.
        val bundle = Bundle()
        if (UserPrefs.isCompany)
            bundle.putSerializable("key_orderno", sealOrder)
        else
            bundle.putSerializable("key_orderno", signOrder)
        bundle.putSerializable("key_seals", certificates)
        bundle.putSerializable("key_data", consignee)
        bundle.putBoolean("key_TURNDOWN", turnDown)
        openActivityForResult(AddressActivity::class.java, bundle, 1005)
    }

    /**
     * Does nothing without sealOrder. The recipient fields must already be checked in onClick,
     * since each one is read with !!.
     */
    private fun submitEnterpriseOrder() {
        if (sealOrder != null) {
            val order = EnterpriseOrder(
                    consignee!!.phoneNumber,
                    sealOrder!!.orderNo,
                    consignee!!.city,
                    sealOrder!!.creditCode,
                    consignee!!.idNo,
                    "03",
                    consignee!!.province,
                    "01",
                    "",
                    consignee!!.name,
                    consignee!!.addrDetail,
                    sealOrder!!.enterpriseName,
                    esealYear.toString(),
                    orderType,
                    certificates)
            // Pay and coupon stay disabled until onSubmitOrderSuccess, showErrorCode or showError
            // turns them back on.
            tvPay.setEnabled(false)
            ll_coupon.setEnabled(false)
            presenter.submitEnterpriseOrder(order)
        }
    }

    /**
     * Reads signOrder and consignee with !!, so it depends on initData having built both for a
     * personal account.
     */
    private fun submitPersonalOrder() {
        val order = PersonalOrder(
                consignee!!.idNo,
                "01",
                signOrder!!.orderNo,
                signOrder!!.personalCertificateNo,
                consignee!!.city,
                consignee!!.phoneNumber,
                "01",
                consignee!!.name,
                signOrder!!.personalName,
                consignee!!.province,
                consignee!!.addrDetail,
                "01",
                certificates, signOrder!!.personalCertificateType, orderType, esealYear.toString())
        // Locks pay and coupon just as the company path does.
        tvPay.setEnabled(false)
        ll_coupon.setEnabled(false)
        presenter.submitPersonalOrder(order)
    }

    /**
     * Needs a recipient name; without one the "add address" prompt stays visible.
     */
    private fun refreshAddressView() {
        if (consignee?.name.isNullOrEmpty()) return
        llAdd.visibility = View.GONE
        rlAddr.visibility = View.VISIBLE
        tvConsignee.text = "${consignee?.name}  ${consignee?.phoneNumber}"
        // Shows province before city, the reverse of getAddressText.
        tvAddr.text = "${consignee?.province}${consignee?.city} ${consignee?.addrDetail}"
    }



    /**
     * Lists the company seal items saved by showSealItems; a tap on an item goes to
     * SealListItemClickListener.
     */
    private fun showSealsList() {
        SealListPopup(this, sealList)
                .setTitle(getString(R.string.ukey_commodities_list))
                .setCount(sealList.size)
                .setListener(SealListItemClickListener)
                .showPopupWindow()
    }

    /**
     * An empty result leaves the coupon row hidden; results are appended, so each call adds to the
     * existing list.
     */
    override fun showCoupons(coupons: List<CouponRecordBean>) {
        if (coupons.isNotEmpty()) {
            ll_coupon.visibility = View.VISIBLE
            this.coupons.addAll(coupons)
        }
    }

    /**
     * Called after submitOrder saves the duration.
     */
    override fun onSaveDraftSuccess(result: Boolean) {
        // Whatever result is, the fee of the company order is fetched again so price and duration
        // match the server.
        presenter.loadOrderFee(sealOrder?.orderNo ?: "")
    }

    override fun showNotice(errorMsg: String?) {
        showToast(errorMsg.toString())
    }

    /**
     * The first price entry becomes the default duration and price; every entry is added to
     * limitList with its index as the first argument.
     */
    override fun showUKeyPrice(result: UKeyPriceBean) {
        if (result.priceList.isNotEmpty()) {
            llLimmit.visibility = View.VISIBLE
            val price = result.priceList[0]
            tvDuration.text = "${price.esealYear}年"
            tvPrice.text = "/${price.esealPrice}元"
            esealYear = price.esealYear
        }
        // Entries are appended, so a second call would repeat the options.
        for (i in result.priceList.indices) {
            limitList.add(UKeyLimmitBean(i, result.priceList[i].esealYear, result.priceList[i].esealPrice, false))
        }
    }

    override fun showWarning(errorMsg: String?) {
        showToast(errorMsg.toString())
    }

    /**
     * Draws the server fee: an attached coupon shows its label and amounts, and totalFee and the
     * pay fields are set from totalPrice. Companies get the seal list and the matching duration
     * marked; personal orders get one seal image and one duration entry. An empty sealList returns
     * before anything is drawn.
     */
    override fun showOrderFee(bean: OrderFeeBean) {
        if (bean.sealList!!.size <= 0) return
        //优惠信息更新
        if (!bean.couponId.isNullOrEmpty()) {
            //判断是折扣券还是抵用券
            if (bean.couponType == 1)
                // Type 1 is shown as a money amount; every other type is shown as a rate followed
                // by 折.
                tv_coupon.text = "¥${bean.couponMoney.stripTrailingZeros().toPlainString()}"
            else
                tv_coupon.text = "${bean.couponMoney.stripTrailingZeros().toPlainString()}折"
            ll_coupon.visibility = View.VISIBLE
            // With a coupon, the account line shows the original fee; without one it shows the
            // total.
            tvAccount.text = "¥ ${bean.originFee}"
            tvCouponMoney.text = "¥ ${bean.couponFee}"
            tvTotal.text = "¥ ${bean.totalPrice}"
            ll_coupon_money.visibility = View.VISIBLE
        } else {
            tvAccount.text = "¥ ${bean.totalPrice}"
            tvTotal.text = "¥ ${bean.totalPrice}"
        }
        // The duration row is shown for both account types once a fee arrives.
        llLimmit.visibility = View.VISIBLE

        // Keeps the coupon math in showCouponDialog in line with the server total.
        totalFee = bean.totalPrice
        //须转换为分
        wxPayBean.totalFee = bean.totalPrice.multiply(BigDecimal(100)).intValueExact()
        // The order number is used both as the trade number and as the product id; the product
        // name comes from the first seal.
        wxPayBean.tradeNo = bean.orderNo
        wxPayBean.productId = bean.orderNo
        wxPayBean.productName = bean.sealList!![0].sealName

        // For companies, the limit entry whose time equals the first seal's esealYear, compared as
        // text, is marked selected; other flags are left unchanged.
        if (UserPrefs.isCompany) {
            if (bean.sealList != null && bean.sealList!!.size > 0) {
                showSealItems(bean.sealList!!)
                val item = bean.sealList!![0]
                tvDuration.text = item.esealYear + "年"
                tvPrice.text = "/${item.sealPrice}元"
                limitList.forEach {
                    if (item.esealYear == it.time.toString()) it.isSelected = true
                }
            }
        } else {
            // Personal orders show a single seal with its image and hide the multi-seal row.
            if (bean.sealList != null && bean.sealList!!.size > 0) {
                val item = bean.sealList!![0]
                val signUrl = FilePathUtils.toPublicUrl(item.sealUrl)
                Glide.with(this)
                        .applyDefaultRequestOptions(GlideOptions.normalOption())
                        .load(signUrl).into(imgSign)
                tvName.text = "${item.sealName}"
                tvAmount.text = "¥ " + bean.totalPrice
                llSeals.visibility = View.GONE
                tvDuration.text = "${item.esealYear}年"
                tvPrice.text = "/${item.sealPrice}元"
                // One entry is appended per call, marked selected, with the year parsed from
                // esealYear.
                limitList.add(UKeyLimmitBean(0, item.esealYear.toInt(), item.sealPrice, true))
            }
        }
    }

    /**
     * Shows the item count and fills both the list adapter and sealList, so the list and the popup
     * show the same items.
     */
    private fun showSealItems(items: ArrayList<SealListItem>) {
        //印章信息
        llSign.visibility = View.GONE
        tvCount.text = "共${items.size}件"
        mAdapter.setData(items)
        sealList.clear()
        sealList.addAll(items)
    }

    override fun showMessage(errorMsg: String?) {
        showToast(errorMsg.toString())
    }

    /**
     * Reports result 1 to the caller in both paths. A turnDown order skips payment and opens the
     * success page.
     */
    override fun onSubmitOrderSuccess(result: Boolean) {
        setResult(1)
        if (turnDown) {
            openSuccessState()
            return
        }
        // A false result still re-enables pay and starts a pay request, but leaves paid false, so
        // the next pay tap submits again.
        this.paid = result
        tvPay.setEnabled(true)
        tvPay.text = getString(R.string.seal_ukey_pay)
        // Pay data is requested at once; the pay mode popup opens when showWxPayData comes back.
        payWithWeixin()
    }

    /**
     * Fills the last fields of wxPayBean and asks the presenter for pay data; the reply comes back
     * in showWxPayData.
     */
    private fun payWithWeixin() {
        wxPayBean.accountId = UserPrefs.accountId
        wxPayBean.payWay = "01"
        wxPayBean.tradeType = "01"
        presenter.createWxPay(wxPayBean)
    }

    /**
     * Unlocks the controls; code 0 only shows the message, and any other code drops every coupon
     * choice and resets the applied coupon.
     */
    override fun showErrorCode(code: Int, errorMsg: String?) {
        tvPay.setEnabled(true)
        ll_coupon.setEnabled(true)
        setAddressEnabled(true)
        if (code == 0) showToast(errorMsg.toString())
        else {
            coupons.forEach { it.choose = false }
            showNoCouponDialog()
        }
    }

    /**
     * Posts an order refresh before the user pays, then keeps the pay data so a later pay tap can
     * reuse it without fetching it again.
     */
    override fun showWxPayData(result: WXpayData) {
        EventBus.getDefault().post(OrderRefreshEvent(true))
        paymentNo = result.paymentNo
        wxPayData = result
        showPayModeDialog()
    }

    //发送微信支付
    fun sendWxPay(result: WXpayData) {
        // Each field of the server's pay data is copied into a Weixin SDK PayReq and sent through
        // the app-wide API object.
        val api = MainApplication.INSTANCE.api//IWXAPI 是第三方app和微信通信的openapi接口
        val request = PayReq()
        request.appId = result.appid
        request.partnerId = result.partnerid
        request.prepayId = result.prepayId
        request.packageValue = result.packageValue
        request.nonceStr = result.nonceStr
        request.timeStamp = result.timeStamp
        request.sign = result.sign
        api.sendReq(request)
        // Set after sendReq so the PayEvent handler acts on the results of this request.
        wxPaySent = true
    }

    /**
     * Like showErrorCode, but leaves the address, duration and invoice rows locked.
     */
    override fun showError(errorMsg: String?) {
        ll_coupon.setEnabled(true)
        tvPay.setEnabled(true)
        showToast(errorMsg.toString())
    }

    override fun showInfo(errorMsg: String?) {
    }


    /**
     * Code 1005 brings back a new recipient from AddressActivity; code 1000 with RESULT_OK from
     * the result page passes result 1 up and closes this page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //获取上一个界面传过来的收货人信息，并进行重新刷新
        if (data != null && 1005 == requestCode
                && RESULT_OK == resultCode) {
            consignee = data.getSerializableExtra("key_data") as ConsigneeBean
            refreshAddressView()
        } else if (1000 == requestCode && RESULT_OK == resultCode) {
            // The result of the state page is passed on as 1, the same value set after a submit.
            setResult(1)
            finish()
        }
    }

    //EventBus返回，刷新界面状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultvent(event: PayEvent) {
        // Code -1 opens the result page with the failure text, code 0 opens it with an empty text,
        // and any other code does nothing.
        if (wxPaySent) {
            when (event.code) {
                -1 -> {
                    val string = getString(R.string.other_pay_weixin_fail)
                    openStateActivity(string)
                }
                0 -> openStateActivity("")
            }
        }
    }

    private fun openStateActivity(string: String) {
        // Uses the order number of whichever order the account type reads; the payment number
        // comes from the last showWxPayData.
        val payNo =
                if (UserPrefs.isCompany) sealOrder!!.orderNo else signOrder!!.orderNo
        val bundle = Bundle()
        bundle.putString("key_payment_no", paymentNo)
        bundle.putString("key_pay_no", payNo)
        bundle.putString("key_pay_dec", string)
        bundle.putBoolean("key_my_order", false)
        openActivityForResult(UKeyStateActivity::class.java, bundle, 1000)
    }

    /**
     * The fixed payment number "repostOrderSuccess" and the empty order and text fields are what
     * the result page gets when a paid order is resubmitted.
     */
    private fun openSuccessState() {
        val bundle = Bundle()
        bundle.putString("key_payment_no", "repostOrderSuccess")
        bundle.putString("key_pay_no", "")
        bundle.putString("key_pay_dec", "")
        bundle.putBoolean("key_my_order", false)
        openActivityForResult(UKeyStateActivity::class.java, bundle, 1000)
    }

    /**
     * Unregisters before the base class is torn down, matching the register in onCreate.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)//取消订阅EventBus
        super.onDestroy()
    }



    /**
     * A single stateless listener shared by every seal list popup; choosing an item does nothing.
     */
    private object SealListItemClickListener : SealListPopup.OnSealSelectListener {
        override fun onItemSelected(v: View, pos: Int, item: SealListItem) {

        }
    }
}

/*
 * Shows the signed-in user's UKey apply orders as a paged list and turns each row's action button
 * into a presenter request, dialog, download or screen change. Page loads go through the
 * presenter, which answers through the showApplyOrders and showApplyOrdersError callbacks; pageNo
 * is the state both sides share. Continue actions fetch the full order first, then open the person
 * or enterprise signing screen. WeChat payment sends a request to the WeChat SDK and waits for a
 * PayEvent on the EventBus. The payInProgress flag decides whether that event is acted on.
 */
package cn.com.elromex.ui.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.ApplyOrderBean
import cn.com.elromex.base.bean.ApplyOrderListBean
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.PayModeBean
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.events.OrderRefreshEvent
import cn.com.elromex.events.PayEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.my.contract.UkeyOrderContract
import cn.com.elromex.ui.my.presenter.UkeyOrderPresenter
import cn.com.elromex.ui.newsign.CreateSignActivity
import cn.com.elromex.ui.newsign.SealManageActivity
import cn.com.elromex.ui.order.adapter.UKeyApplyAdapter
import cn.com.elromex.ui.ukey.UKeyStateActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.AppInfoUtils
import cn.com.elromex.utils.FileDownloader
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.DefineLoadMoreView
import cn.com.elromex.view.NormalDialog
import cn.com.elromex.view.PayModePopup
import cn.com.elromex.view.viewpager.DownloadFileDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.webank.normal.thread.ThreadOperate
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists the user's UKey apply orders.
 */
class UKApplyFragment : BaseFullFragment(), UkeyOrderContract.UkeyOrderView {
    @Inject
    lateinit var presenter: UkeyOrderPresenter
    private var unbinder: Unbinder? = null

    private lateinit var loadMoreView: DefineLoadMoreView
    private lateinit var adapter: UKeyApplyAdapter
    @BindView(R.id.trace_swipe_refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.trace_recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.no_data_img)
    lateinit var imgStatus: ImageView
    @BindView(R.id.no_data_tv)
    lateinit var tvStatus: TextView

    /**
     * Backing list handed to the adapter. Page 1 replaces its contents and later pages append, so
     * the adapter's positions follow this list.
     */
    private val orderList = arrayListOf<ApplyOrderBean>()
    /**
     * True only between sending a WeChat pay request and the next PayEvent. Signing and detail
     * navigation also clear it, so a later PayEvent does nothing.
     */
    private var payInProgress = false
    private val payModes = arrayListOf<PayModeBean>()
    /**
     * One-based page counter, sent to the presenter as a string together with pageSize. It is read
     * again when the result arrives, to choose between replacing and appending.
     */
    private var pageNo = 1
    private var pageSize = 10
    /**
     * Reused for every payment. Each WeChat choice overwrites its fields before the request is
     * sent.
     */
    private var wxPayBean = WXpayBean()

    /**
     * Both ids are saved from the prepay answer so that openPayResult can pass them on after the
     * asynchronous PayEvent arrives.
     */
    private var paymentNo: String? = ""
    private var payNo: String? = ""
    /**
     * Set just before submitOrderAction and read only when the presenter's order callback arrives.
     * It must be assigned first, or the signing screen gets the previous action's value.
     */
    private var turnDown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before registering, so presenter is ready for any callback.
        Injects.ukApplyComponent(this).inject(this)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_uk_apply, container, false).also {
                unbinder = ButterKnife.bind(this@UKApplyFragment, it)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView unregisters, but onCreate does not run again when only the view is
        // recreated. This check registers again in that case without registering twice on a first
        // creation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupViews()
    }

    private fun setupViews() {
        refreshLayout.setOnRefreshListener({ refreshOrders() })

        recyclerView.layoutManager = LinearLayoutManager(context)
        loadMoreView = DefineLoadMoreView(context)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(loadMoreListener)
        // The adapter comes before the click listener and before recyclerView.adapter is set, and
        // the first refresh is last. This way a result can never arrive before the adapter exists.
        adapter = UKeyApplyAdapter(requireContext())
        recyclerView.setBackgroundColor(Color.parseColor("#f5f5f5"))
        adapter.setOnActionClickListener(object : UKeyApplyAdapter.OnActionClickListener {
            override fun onActionClick(action: Int, bean: ApplyOrderBean) {
                // action is an action code from the adapter, not a list index; 0 and 3 run the
                // same request and differ only in turnDown.
                when (action) {
                    0 -> {
                        turnDown = false
                        submitOrderAction(bean.orderNo)
                    }
                    1 -> showCancelDialog(bean)
                    2 -> showPayModeDialog(bean)
                    3 -> {
                        turnDown = true
                        submitOrderAction(bean.orderNo)
                    }
                    // Rows with no invoice path ignore the download action.
                    4 -> if (!bean.invoicePath.isNullOrEmpty()) {
                        downloadWithPermission(bean.invoicePath)
                    }
                    5 -> showToast("删除")
                    6 -> {
                        payInProgress = false
                        // The detail page is an H5 URL built from the order number, and the order
                        // bean is passed along with it.
                        val path = "${ServerUrls.h5Url}orderDetail/${bean.orderNo}?from=app"
                        UKOrderDetailActivity.startUKOrderDetailActivity(this@UKApplyFragment, path, bean)
                    }
                }
            }
        })
        recyclerView.adapter = adapter
        // The spinner is turned on by hand for the first load; showApplyOrders and showApplyOrdersError
        // turn it off.
        refreshLayout.isRefreshing = true
        refreshOrders()
    }




    /**
     * The download starts only if both storage permissions are granted. A refusal shows a toast
     * and nothing is downloaded.
     */
    private fun downloadWithPermission(url: String) {
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer<Boolean> {
                    if (it) {
                        downloadPdf(url)
                    } else {
                        showToast(getString(R.string.launch_no_permmission_cant_download))
                    }
                })
    }

    private fun downloadPdf(url: String) {
        // The name is the last path segment plus ".pdf"; for example, a URL ending in "/files/abc"
        // saves as "abc.pdf". A URL with no slash keeps its whole text.
        val fileName = url.substring(url.lastIndexOf("/") + 1, url.length) + ".pdf"
        FileDownloader(fileName).download(url, object : FileDownloader.DownloadListener {
            override fun onStart(fileSize: Long) {
            }

            override fun onProgress(progress: Long) {

            }

            override fun onComplete(path: String) {
                // Download callbacks can come off the main thread and after the fragment is gone.
                // The isAdded check and the context elvis inside the Runnable stop the dialog from
                // being built without a host.
                if (isAdded) {
                    ThreadOperate.runOnUiThread(Runnable {
                        DownloadFileDialog(context ?: return@Runnable)
                                .withTitle(R.string.permission_hint_download_complete)
                                .withMessage(R.string.permission_hint_receipt_save)
                                .cancelable(true)
                                .withConfirmListener(object : DownloadFileDialog.ConfirmListener {
                                    override fun onConfirm(dialog: DownloadFileDialog) {
                                        dialog.dismiss()
                                    }
                                })
                                .show()
                    })
                }
            }

            override fun onError(exception: String) {
                // Both failure paths show the same retry toast. isAdded is checked again on the UI
                // thread because the fragment may detach while the Runnable waits.
                if (!isDetached) {
                    ThreadOperate.runOnUiThread(Runnable {
                        if (!isAdded) return@Runnable
                        showToast(getString(R.string.hint_network_exception_retry))
                    })
                }
            }

            override fun onFailure(errorReqMsg: String) {
                if (!isDetached) {
                    ThreadOperate.runOnUiThread(Runnable {
                        if (!isAdded) return@Runnable
                        showToast(getString(R.string.hint_network_exception_retry))
                    })
                }
            }
        })
    }

    /**
     * The order is fetched by account type. The answer comes back in showEnterpriseUkeyOrder or
     * showPersonUkeyOrder, not here.
     */
    private fun submitOrderAction(orderNo: String) {
        //企业
        if (UserPrefs.isCompany) {
            presenter.loadEnterpriseOrder(orderNo)
        } else {
            presenter.loadPersonOrder(orderNo)
        }
    }

    private fun showAuthDialog() {
        NormalDialog(context!!)
                .titleVisibility(View.GONE)
                .messageRes(R.string.ukey_apply_ukey_after_verified)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        navigateTo(AuthenticationActivity::class.java)
                        dialog.dismiss()
                    }
                })
                .onCancelClick(AuthDialogListener())
                .cancelable(true)
                .show()
    }

    override fun showPersonUkeyOrder(result: PersonUkeyOrder) {
        // Only status "01" or "04" goes on to signing. Any other status just reloads the list and
        // does not navigate.
        if (result.orderBasicInfo.orderStatus != "01" && result.orderBasicInfo.orderStatus != "04") {
            refreshOrders()
            return
        }

        // The person path needs a non-company account whose personal realNameAuthenticationFlag is
        // 1. Any other case, including a missing userPersonal, shows the authentication prompt
        // instead.
        if (UserPrefs.isCompany || UserPrefs.userPersonal?.realNameAuthenticationFlag != 1) {
            showAuthDialog()
            return
        }
        // The receipt flags tell the next screen whether buyer name and tax number are present.
        // The whole order goes along as a Serializable.
        val bundle = Bundle().apply {
            putBoolean("key_receipt", !result.buyerName.isNullOrEmpty())
            putBoolean("key_receipt_code", !result.buyerTaxerNo.isNullOrEmpty())
            putBoolean("key_isukey", true)
            putBoolean("key_TURNDOWN", turnDown)
            putSerializable("key_signature", result)
        }
        navigateTo(CreateSignActivity::class.java, bundle)
        payInProgress = false
    }

    override fun showEnterpriseUkeyOrder(result: EnterpriseUkeyOrder) {
        if (result.orderBasicInfo.orderStatus != "01" && result.orderBasicInfo.orderStatus != "04") {
            refreshOrders()
            return
        }
        // This mirrors the person check: the account must be a company and userEnterprise must
        // carry flag 1.
        if (!UserPrefs.isCompany || UserPrefs.userEnterprise?.realNameAuthenticationFlag != 1) {
            showAuthDialog()
            return
        }

        val bundle = Bundle().apply {
            putBoolean("key_isukey", true)
            putBoolean("key_receipt", !result.buyerName.isNullOrEmpty())
            putBoolean("key_receipt_code", !result.buyerTaxerNo.isNullOrEmpty())
            putBoolean("key_TURNDOWN", turnDown)
            putSerializable("key_signature", result)
        }
        navigateTo(SealManageActivity::class.java, bundle)
        payInProgress = false
    }


    class AuthDialogListener : NormalDialog.CancelListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }
    }

    private fun showPayModeDialog(order: ApplyOrderBean) {
        // The list is rebuilt on each open so repeated taps do not pile up entries. With WeChat as
        // the only mode, position 0 is always WeChat.
        payModes.clear()
        payModes.add(PayModeBean(R.drawable.ic_login_weixin, getString(R.string.other_pay_weixin), false))

        PayModePopup(asFragment().requireContext(), payModes).apply {
            setTitle(getString(R.string.seal_ukey_pay_type))
            setListener(object : PayModePopup.OnPayModeSelectedListener {
                override fun onPayModeSelected(view: View?, position: Int, payMode: PayModeBean) {
                    //微信支付
                    if (position == 0) {
                        if (!AppInfoUtils.isWeChatInstalled(asFragment().requireContext())) {
                            showToast(getString(R.string.other_pay_no_weixin_app))
                            return
                        }
                        if (!Validator.isValidAmount(order.originFee)) {
                            showToast("数据异常！")
                            return
                        }
                        wxPayBean.apply {
                            accountId = UserPrefs.accountId
                            buyerName = order.buyerName
                            buyerTaxerNo = order.buyerTaxerNo
                            productId = order.orderNo
                            couponId = order.couponId
                            productName = "UKey申请"
                            // Yuan becomes fen with rounding, not truncation. For example, "19.9"
                            // times 100 may land just off 1990 in floating point, and Math.round
                            // still gives 1990.
                            totalFee = Math.round(order.originFee.toDouble().times(100)).toInt()
                            tradeNo = order.orderNo
                            payWay = "01"
                            tradeType = "01"
                        }
                        // The prepay answer arrives in showWechatPayData, which starts the SDK
                        // payment.
                        presenter.requestWxPay(wxPayBean)
                    }
                }
            })
        }.showPopupWindow()
    }

    private fun showCancelDialog(order: ApplyOrderBean) {
        NormalDialog(context!!)
                .titleVisibility(View.GONE)
                .message(resources.getString(R.string.order_ukey_cancel_hint))
                .confirmRes(R.string.contract_menu_continue)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        // The presenter needs both the order number and its type. Its answer comes
                        // back through onCancelOrderResult.
                        presenter.cancelOrder(order.orderNo, order.orderType)
                        dialog.dismiss()
                    }
                })
                .onCancelClick(CancelDialogListener())
                .show()
    }

    class CancelDialogListener : NormalDialog.CancelListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Any reload starts again from page 1, so showApplyOrders replaces the list instead of adding
     * to it.
     */
    private fun refreshOrders() {
        pageNo = 1
        presenter.loadApplyOrders("$pageNo", "$pageSize")
    }

    /**
     * pageNo is raised before the request. showApplyOrdersError lowers it again if this page
     * fails.
     */
    private fun loadNextPage() {
        pageNo += 1
        presenter.loadApplyOrders("$pageNo", "$pageSize")
    }

    override fun showApplyOrders(result: ApplyOrderListBean) {
        // A pageNo of 1 means a refresh. An empty first page hides the list and shows the
        // empty-state image and text.
        if (pageNo == 1) {
            orderList.clear()
            orderList.addAll(result.list)
            adapter.setDataList(orderList)
            refreshLayout.isRefreshing = false
            if (result.list.isEmpty()) {
                recyclerView.visibility = View.GONE
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_order_null, null))
                tvStatus.text = getString(R.string.other_data_null)
            } else {
                recyclerView.visibility = View.VISIBLE
                // More pages exist while the first page is shorter than totalRow. For example, 10
                // rows of 25 means load-more stays on.
                recyclerView.loadMoreFinish(false, result.list.size < result.totalRow)
                loadMoreView.onLoadFinish(false, true)
            }
        } else {
            orderList.addAll(result.list)
            // The new rows start right after the old ones. For example, 20 rows after adding 10
            // gives start 10 and count 10.
            adapter.notifyItemRangeInserted(orderList.size - result.list.size, result.list.size)
            // On page 3 with 5 rows and totalRow 25, the list size reaches 25, so hasMore turns
            // false and paging stops.
            recyclerView.loadMoreFinish(result.list.isEmpty(), result.totalRow > orderList.size)
        }
    }

    override fun showApplyOrdersError(errorMsg: String) {
        refreshLayout.isRefreshing = false
        // A first-page failure replaces the list with the error text. The image is the network
        // picture when the message contains AppConfig.networkName, ignoring case, and the service
        // picture otherwise.
        if (pageNo == 1) {
            recyclerView.visibility = View.GONE
            tvStatus.text = errorMsg
            val isNetError = errorMsg?.contains(AppConfig.networkName, true)
            if (isNetError == true) {
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
            } else if (isNetError == false) {
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
            }
        } else {
            showToast(errorMsg!!)
            recyclerView.loadMoreError(1, errorMsg)
            // Stepping back means the next load-more asks for the same page. For example, if page
            // 3 fails, pageNo goes back to 2 and the retry asks for 3 again.
            pageNo -= 1
        }
    }

    /**
     * The success toast and the reload happen whatever value success has.
     */
    override fun onCancelOrderResult(success: Boolean) {
        showToast(getString(R.string.order_ukey_cancel_success))
        refreshOrders()
    }

    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener {
        loadNextPage()
    }

    /**
     * Each field of the prepay answer is copied into the SDK's PayReq and sent through the
     * app-wide API object held by MainApplication.
     */
    override fun showWechatPayData(result: WXpayData) {
        paymentNo = result.paymentNo
        payNo = result.tradeNo
        val msgApi = MainApplication.INSTANCE.api
        val request = PayReq().apply {
            appId = result.appid
            partnerId = result.partnerid
            prepayId = result.prepayId
            packageValue = result.packageValue
            nonceStr = result.nonceStr
            timeStamp = result.timeStamp
            sign = result.sign
        }
        msgApi.sendReq(request)
        // This is set only after sendReq, so onPayResultvent acts only on an event that follows
        // this request.
        payInProgress = true
    }

    override fun showOrderError(errorMsg: String) {
        showToast(errorMsg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultvent(event: PayEvent) {
        // Code 0 reloads the list and opens the result screen with an empty error text. Code -1
        // opens it with the failure text. Other codes, and any event while no payment is pending,
        // do nothing.
        if (payInProgress) {
            when (event.code) {
                0 -> {
                    refreshOrders()
                    openPayResult("")
                }
                -1 -> openPayResult(getString(R.string.other_pay_weixin_fail))
            }
        }
        // The flag is cleared for every event, so a pending payment is handled at most once.
        payInProgress = false
    }

    /**
     * The result screen gets the ids saved in showWechatPayData. key_my_order marks that it was
     * opened from this list.
     */
    private fun openPayResult(errorText: String) {
        val bundle = Bundle().apply {
            putString("key_payment_no", paymentNo)
            putString("key_pay_no", payNo)
            putString("key_pay_dec", errorText)
            putBoolean("key_my_order", true)
        }
        navigateTo(UKeyStateActivity::class.java, bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: OrderRefreshEvent) {
        refreshOrders()
    }

    override fun onDestroyView() {
        // Views are released through ButterKnife before the base class tears down the view.
        unbinder?.unbind()
        super.onDestroyView()
        // This pairs with the isRegistered check in onViewCreated, so a recreated view subscribes
        // again.
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only when an activity started with request code 1 returns RESULT_OK.
        // Other results are left to the base class.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshOrders()
        }
    }

    override fun isDarkStatusBar(): Boolean {
        return false
    }

}

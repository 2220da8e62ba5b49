/*
 * Shows a UKey order page in a WebView and lets that page's JavaScript drive native order,
 * payment, phone-call and invoice-download flows. onCreate reads the start URL and order bean from
 * the launching bundle, writes session cookies for that URL, then configures the WebView and
 * exposes this activity to scripts as "AppClient". Page calls go to the injected presenter, and
 * its results come back through the PayView overrides, which either reload the page or open
 * follow-up screens. A WeChat payment sets payInProgress, and the PayEvent later posted on
 * EventBus is acted on only while that flag is set.
 */
package cn.com.elromex.ui.order

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.ApplyOrderBean
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.PayModeBean
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.bean.WebUserinfo
import cn.com.elromex.base.lifecycle.gson.GsonFactory
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.PayEvent
import cn.com.elromex.events.ReloginEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.my.contract.PayContract
import cn.com.elromex.ui.my.presenter.UkeyPayPresenter
import cn.com.elromex.ui.newsign.CreateSignActivity
import cn.com.elromex.ui.newsign.CreateUkeySealActivity
import cn.com.elromex.ui.newsign.SealManageActivity
import cn.com.elromex.ui.ukey.UKeyStateActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.AppInfoUtils
import cn.com.elromex.utils.FileDownloader
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.NormalDialog
import cn.com.elromex.view.PayModePopup
import cn.com.elromex.view.viewpager.DownloadFileDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.webank.normal.thread.ThreadOperate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import javax.inject.Inject

class UKOrderDetailActivity : BaseTitleActivity(), PayContract.PayView {

    /**
     * Order handed in by startUKOrderDetailActivity and used by payforOrder to build the WeChat
     * request; it stays null when the intent carries no "key_bundle", and then payforOrder does
     * nothing.
     */
    var mBean: ApplyOrderBean? = null

    override fun initTitleBar() {
        setTitleText(getString(R.string.order_ukey_title))
        setTitleBarVisible(false)
    }

    @BindView(R.id.img_back)
    lateinit var imgBack: ImageButton
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.webView)
    lateinit var webView: WebView

    /**
     * Last URL that shouldOverrideUrlLoading loaded itself. A repeat request for the same URL is
     * dropped, and onKeyDown clears it so the same link works again after going back.
     */
    private var lastUrl = ""
    /**
     * Start page of the WebView, the URL the cookies are set for, and the base that isSameOrigin
     * compares links against.
     */
    private var destinationUrl: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ukorder_detail)
        ButterKnife.bind(this)
        // The presenter must be injected before any page callback can reach it, and registering
        // with EventBus lets onPayResultvent receive PayEvent.
        Injects.ukOrderDetailComponent(this).inject(this)
        EventBus.getDefault().register(this)
        // initData has to run first because syncCookies and initWebView both read destinationUrl.
        initData()
        syncCookies()
        initWebView()
        tvTitle.text = getString(R.string.order_ukey_title)
        imgBack.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        // Without the bundle, destinationUrl stays empty, so initWebView does not load it.
        if (intent.getBundleExtra("key_bundle") != null) {
            destinationUrl = intent.getBundleExtra("key_bundle").getString("destination_url")
            mBean = intent.getBundleExtra("key_bundle").getSerializable("key_data") as ApplyOrderBean
        }
        // Only one pay mode is added, so position 0 in showPayModeDialog is always WeChat.
        payModes.add(PayModeBean(R.drawable.ic_login_weixin, getString(R.string.other_pay_weixin), false))
    }

    private fun syncCookies() {
        // Serialises user id, type and real-name flag to JSON so they can travel as a cookie value
        // next to the two tokens, all set for destinationUrl so requests to it carry them.
        val webUserinfo = WebUserinfo(UserPrefs.userId, UserPrefs.userType, UserPrefs.userInfo?.realNameAuthenticationFlag!!)
        val userInfoStr = GsonFactory.create().toJson(webUserinfo)
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(destinationUrl, "sessionToken=" + UserPrefs.ucSessionToken)
        cookieManager.setCookie(destinationUrl, "token=" + UserPrefs.accessToken)
        cookieManager.setCookie(destinationUrl, "userinfo=" + userInfoStr)
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        val settings: WebSettings = webView.settings
        settings.setAppCachePath(filesDir.absolutePath + "cache/")
        settings.setAppCacheEnabled(true)
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = false
        // 不使用缓存，始终从网络加载
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Every @JavascriptInterface method of this activity becomes callable from page scripts as
        // AppClient.<name>. Those calls arrive off the main thread, which is why several of them
        // post to runOnUiThread.
        webView.addJavascriptInterface(this, "AppClient")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets a secure page load some insecure
            // subresources instead of blocking all of them.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        if (isHttpUrl(destinationUrl)) {
            webView.loadUrl(destinationUrl)
        } else {
            webView.loadUrl("")
        }

        // Returning true for every URL means the WebView never navigates on its own. Same-origin
        // http(s) links are loaded here and remembered in lastUrl, other http(s) links go to an
        // external app, and other schemes or a repeat of lastUrl are ignored.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (lastUrl != url && isHttpUrl(url)) {
                    if (isSameOrigin(url)) {
                        lastUrl = url
                        webView.loadUrl(url)
                    } else {
                        openInBrowser(url)
                    }
                }
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {

            // Values up to 15 show the bar, 16 to 99 set its value, and 100 hides it. For example,
            // 40 sets progress to 40.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (isDestroyed) return
                if (newProgress <= 15) {
                    progressBar.visibility = View.VISIBLE
                } else if (1 <= newProgress && newProgress <= 99) {
                    progressBar.progress = newProgress
                } else {
                    progressBar.visibility = View.GONE
                }
            }


        }
    }

    @JavascriptInterface
    fun cancelOrder(orderNo: String, orderType: String) {
        runOnUiThread {
        NormalDialog(this).titleVisibility(View.GONE).message(resources.getString(R.string.order_ukey_cancel_hint)).confirmRes(R.string.contract_menu_continue)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        presenter.cancelOrder(orderNo, orderType)
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                }).show()
        }
    }

    /**
     * Reloading shows the new order status, and RESULT_OK tells the starting fragment (request
     * code 1) that the order changed.
     */
    override fun onCancelOrderResult(result: Boolean) {
        webView.reload()
        setResult(Activity.RESULT_OK)
    }

    /**
     * turnDown is set before loading so onEnterprisePayResult knows which page button started the
     * flow: false here, true for resubmitOrder.
     */
    @JavascriptInterface
    fun continueOrder(orderNo: String) {
        turnDown = false
        dispatchOrder(orderNo)
    }

    @JavascriptInterface
    fun resubmitOrder(orderNo: String) {
        turnDown = true
        dispatchOrder(orderNo)
    }

    /**
     * The account type picks the request, and the answer arrives in onPersonalPayResult or
     * onEnterprisePayResult.
     */
    private fun dispatchOrder(orderNo: String) {
        if (UserPrefs.isCompany) {
            presenter.loadEnterpriseOrder(orderNo)
        } else {
            presenter.loadPersonOrder(orderNo)
        }
    }

    /**
     * Passed on as "key_TURNDOWN". The personal path overwrites it from the order status, while
     * the enterprise path keeps the value set by continueOrder or resubmitOrder.
     */
    private var turnDown = false
    /**
     * Only statuses "01" and "04" continue. Any other status just reloads the page, and an
     * unverified personal account gets the authentication prompt instead.
     */
    override fun onPersonalPayResult(result: PersonUkeyOrder) {
        if ("01" != result.orderBasicInfo.orderStatus && "04" != result.orderBasicInfo.orderStatus) {
            webView.reload()
            return
        } else if (!UserPrefs.isCompany && UserPrefs.userPersonal != null && UserPrefs.userPersonal!!.realNameAuthenticationFlag == 1) {
            // Status "04" gives true and "01" false, whichever page button was pressed.
            turnDown = "04" == result.orderBasicInfo.orderStatus
            val bundle = Bundle()
            bundle.putBoolean("key_isukey", true)
            // The receipt flags say whether a buyer name and tax number are present, so an empty
            // buyerTaxerNo sends key_receipt_code false.
            bundle.putBoolean("key_receipt", !TextUtils.isEmpty(result.buyerName))
            bundle.putBoolean("key_receipt_code", !TextUtils.isEmpty(result.buyerTaxerNo))
            bundle.putBoolean("key_TURNDOWN", turnDown)
            bundle.putSerializable("key_signature", result)
            openActivity(CreateSignActivity::class.java, bundle)
            // Clearing the flag means a PayEvent arriving after this point is ignored.
            payInProgress = false
        } else {
            showAuthenticationDialog()
        }
    }


    /**
     * Same status gate as the personal path, but it needs a verified enterprise account and opens
     * the seal screen for result 11010, which onActivityResult answers by reloading the page.
     */
    override fun onEnterprisePayResult(result: EnterpriseUkeyOrder) {
        if ("01" != result.orderBasicInfo.orderStatus && "04" != result.orderBasicInfo.orderStatus) {
            webView.reload()
            return
        } else if (UserPrefs.isCompany && UserPrefs.userEnterprise != null && UserPrefs.userEnterprise!!.realNameAuthenticationFlag == 1) {
            val bundle = Bundle()
            bundle.putBoolean("key_isukey", true)
            bundle.putBoolean("key_receipt", !TextUtils.isEmpty(result.buyerName))
            bundle.putBoolean("key_receipt_code", !TextUtils.isEmpty(result.buyerTaxerNo))
            bundle.putBoolean("key_TURNDOWN", turnDown)
            bundle.putSerializable("key_signature", result)
            openActivityForResult(SealManageActivity::class.java, bundle, 11010)
        } else {
            showAuthenticationDialog()
        }
    }

    /**
     * Shown when the current account's profile is missing or its real-name flag is not 1.
     * Confirming opens AuthenticationActivity.
     */
    private fun showAuthenticationDialog() {
        NormalDialog(this).titleVisibility(View.GONE).messageRes(R.string.ukey_apply_ukey_after_verified)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        openActivity(AuthenticationActivity::class.java)
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .cancelable(true).show()
    }

    @JavascriptInterface
    fun payforOrder(orderNo: String) {
        // Shows the pay mode popup for mBean on the UI thread, since the script call arrives on
        // another thread.
        runOnUiThread {
            mBean?.let { showPayModeDialog(it) }
        }
    }

    /**
     * The two numbers are kept for openPayResultPage. The PayReq fields are copied as the server
     * returned them and sent through the app-wide WeChat API.
     */
    override fun onWXpayResult(result: WXpayData) {
        paymentNo = result.paymentNo
        tradeNo = result.tradeNo
        val api = MainApplication.INSTANCE.api
        val req = PayReq()
        req.appId = result.appid
        req.partnerId = result.partnerid
        req.prepayId = result.prepayId
        req.packageValue = result.packageValue
        req.nonceStr = result.nonceStr
        req.timeStamp = result.timeStamp
        req.sign = result.sign
        api.sendReq(req)
        // Arms onPayResultvent so the next PayEvent is treated as this payment's result.
        payInProgress = true
    }

    override fun onWXpayError(errorMsg: String) {
        showToast(errorMsg)
    }

    private var payModes = ArrayList<PayModeBean>()

    private fun showPayModeDialog(order: ApplyOrderBean) {
        val payModePopup = PayModePopup(this, payModes)
        payModePopup.setTitle(getString(R.string.seal_ukey_pay_type)).setListener(object : PayModePopup.OnPayModeSelectedListener {
            override fun onPayModeSelected(item: View, position: Int, bean: PayModeBean) {
                // Only position 0 (WeChat) is handled. Selecting it checks that WeChat is
                // installed and that the amount is valid before a request is built.
                if (position == 0) {
                    if (!AppInfoUtils.isWeChatInstalled(this@UKOrderDetailActivity)) {
                        showToast(getString(R.string.other_pay_no_weixin_app))
                    } else if (Validator.isValidAmount(order.totalFee)) {
                        mWXpayBean.accountId = UserPrefs.accountId
                        mWXpayBean.buyerName = order.buyerName
                        mWXpayBean.buyerTaxerNo = order.buyerTaxerNo
                        mWXpayBean.productId = order.orderNo
                        mWXpayBean.couponId = order.couponId
                        mWXpayBean.productName = "UKey申请"
                        // Turns the decimal amount into a whole number at 100 units per one.
                        // Rounding instead of truncating matters: "0.29" gives 28.999999999999996,
                        // which toInt alone would cut to 28, but Math.round makes it 29.
                        mWXpayBean.totalFee = Math.round(order.totalFee.toDouble() * 100).toInt()
                        mWXpayBean.tradeNo = order.orderNo
                        mWXpayBean.payWay = "01"
                        mWXpayBean.tradeType = "01"
                        // The server's answer comes back in onWXpayResult, or in onWXpayError,
                        // which shows its message.
                        presenter.requestWxPay(mWXpayBean)

                    } else {
                        showToast("数据异常！")
                    }
                }
            }
        }).showPopupWindow()

    }

    /**
     * A single bean is reused for every request, and each selection overwrites all the fields set
     * above.
     */
    private var mWXpayBean: WXpayBean = WXpayBean()

    @Inject
    lateinit var presenter: UkeyPayPresenter

    @JavascriptInterface
    fun applyNewOne() {
        if (UserPrefs.isCompany && UserPrefs.userEnterprise != null && UserPrefs.userEnterprise!!.realNameAuthenticationFlag == 1) {
            openActivity(CreateUkeySealActivity::class.java)

        } else if (!UserPrefs.isCompany && UserPrefs.userPersonal != null && UserPrefs.userPersonal!!.realNameAuthenticationFlag == 1) {
            val bundle = Bundle()
            bundle.putBoolean("key_isukey", true)
            openActivity(CreateSignActivity::class.java, bundle)
        }
    }

    @JavascriptInterface
    fun callService(phone: String) {
        // The permission request and the dialog need the UI thread. If the permission is denied,
        // nothing is shown.
        runOnUiThread {
            requestCallPermission()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCallPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        showCallServiceDialog()
                    }
                }
    }

    private fun showCallServiceDialog() {
        NormalDialog(this).titleVisibility(View.GONE).messageRes(R.string.register_customer_service_number)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                        // ACTION_CALL dials straight away, which is why CALL_PHONE is requested
                        // first.
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + "4000000000")
                        startActivity(intent)
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                }).show()
    }

    @JavascriptInterface
    fun copyOrderNO(orderNo: String) {
        // The copied text is the order number exactly as the page passed it.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.primaryClip = ClipData.newPlainText("Label", orderNo)
        showToast("复制成功！")
    }

    @JavascriptInterface
    fun downloadInvoice(receiptUrl: String) {
        // Storage permission is requested first. The download starts only once both read and write
        // are granted, and otherwise a toast explains why nothing happens.
        runOnUiThread {
            requestStoragePermission(receiptUrl)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission(url: String) {
        val permissions = RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.subscribe { granted ->
            if (granted) {
                downloadInvoicePdf(url)
            } else {
                showToast(getString(R.string.launch_no_permmission_cant_download))
            }
        }
    }

    private fun downloadInvoicePdf(fileUrl: String) {

        // The file name is the text after the first "/" with ".pdf" added. For example,
        // "files/inv123" becomes "inv123.pdf", and a value with no "/" is used whole because
        // indexOf returns -1.
        val fileName = "${fileUrl.substring(fileUrl.indexOf("/") + 1, fileUrl.length)}.pdf"
        FileDownloader(fileName).download(fileUrl, object : FileDownloader.DownloadListener {
            override fun onStart(totalLength: Long) {
            }

            override fun onProgress(downloadedLength: Long) {
            }

            // Downloader callbacks are posted to the UI thread before touching views, and they are
            // skipped once the activity is finishing.
            override fun onError(exception: String) {
                if (!isFinishing) {
                    ThreadOperate.runOnUiThread { showToast(getString(R.string.hint_network_exception_retry)) }
                }
            }

            override fun onComplete(path: String) {
                if (!isFinishing) {
                    ThreadOperate.runOnUiThread {
                        // Checked again inside the posted block because the activity may have
                        // started finishing or been destroyed before it runs.
                        if (isDestroyed || isFinishing) return@runOnUiThread
                        DownloadFileDialog(this@UKOrderDetailActivity)
                                .withTitle(R.string.permission_hint_download_complete)
                                .withMessage(R.string.permission_hint_receipt_save)
                                .cancelable(true)
                                .withConfirmListener(object : DownloadFileDialog.ConfirmListener {
                                    override fun onConfirm(dialog: DownloadFileDialog) {
                                        dialog.dismiss()
                                    }
                                })
                                .show()
                    }
                }
            }

            // A failed request gets the same retry toast as an exception.
            override fun onFailure(errorReqMsg: String) {
                if (!isFinishing) {
                    ThreadOperate.runOnUiThread { showToast(getString(R.string.hint_network_exception_retry)) }
                }
            }
        })
    }

    @JavascriptInterface
    fun deleteOrder(orderNo: String) {
        showToast("敬请期待！")
    }

    @JavascriptInterface
    fun applyRefund(orderNo: String) {
        showToast("敬请期待！")
    }

    @JavascriptInterface
    fun loginExpired() {
        // Code 1016 with its message goes to whichever EventBus subscriber handles re-login.
        EventBus.getDefault().post(ReloginEvent(1016, "该账号在其设备登录，请重新登录"))
    }

    private var payInProgress = false
    private fun isHttpUrl(url: String) = url.isNotEmpty() && (url.startsWith("https://") || url.startsWith("http://"))

    private fun isSameOrigin(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(destinationUrl)
        val host = target.host ?: return false
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
                host.equals(base.host, ignoreCase = true) &&
                target.port == base.port
    }

    /**
     * If no app can open the link, the exception is printed and the tap has no effect.
     */
    private fun openInBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultvent(event: PayEvent) {
        if (payInProgress) {
            when (event.code) {
                0         //支付成功
                -> {
                    setResult(Activity.RESULT_OK)
                    webView.reload()
                    openPayResultPage("")
                }
                -1     //支付失败
                -> openPayResultPage(getString(R.string.other_pay_weixin_fail))
            }
        }
        payInProgress = false
    }

    private var paymentNo = ""
    private var tradeNo = ""

    /**
     * The result screen is opened with request code 1000, and its OK result closes this activity
     * from onActivityResult.
     */
    private fun openPayResultPage(payDec: String) {
        val bundle = Bundle()
        bundle.putString("key_payment_no", paymentNo)
        bundle.putString("key_pay_no", tradeNo)
        bundle.putString("key_pay_dec", payDec)
        bundle.putBoolean("key_my_order", true)
        openActivityForResult(UKeyStateActivity::class.java, bundle, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11010 comes from SealManageActivity and 1000 from UKeyStateActivity. Only RESULT_OK
        // triggers either branch.
        if (11010 == requestCode && Activity.RESULT_OK == resultCode) {
            webView.reload()
        } else if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            // RESULT_FIRST_USER tells the starting fragment that payment finished, which is
            // different from the RESULT_OK used for cancel and success.
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first walks the WebView history and clears lastUrl so a link tapped again is not
        // dropped. Only when there is no history does the activity handle the key.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack()
            lastUrl = ""
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy while webView is still bound, and EventBus is
        // unregistered afterwards so no PayEvent reaches a destroyed activity.
        clearWebViewCache()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears WebView databases, history, form data, cache and all cookies, including the tokens
     * written by syncCookies. Errors in that block are caught so the directory deletion below
     * still runs.
     */
    fun clearWebViewCache() {
        //清理Webview缓存数据库
        try {
            deleteDatabase("WebView.db")
            deleteDatabase("WebViewCache.db")
            webView.clearHistory()
            webView.clearFormData()
            webView.clearCache(true)
            cacheDir.delete()
            val cookieManager: CookieManager = CookieManager.getInstance()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeAllCookies { _ ->

                }
            } else {
                cookieManager.removeAllCookie()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The same path that initWebView gave to setAppCachePath.
        var file = File(filesDir.absolutePath + "cache/")

        val webviewCacheDir = File(cacheDir.absolutePath + "/webviewCache")
        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            webviewCacheDir.deleteRecursively()
        }
        //删除webview 缓存 缓存目录
        if (file.exists()) {
            file.deleteRecursively()
        }
    }

    companion object {
        @JvmStatic
        fun startUKOrderDetailActivity(context: Fragment, url: String, bean: ApplyOrderBean) {
            val intent = Intent(context.context, UKOrderDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("destination_url", url)
            bundle.putSerializable("key_data", bean)
            intent.putExtra("key_bundle", bundle)
            context.startActivityForResult(intent, 1)
        }

    }


}

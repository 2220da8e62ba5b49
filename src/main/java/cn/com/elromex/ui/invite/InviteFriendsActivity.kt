/*
 * Shows the invite-friends web page in a WebView and lets that page call back into the app. In
 * onCreate the page URL is built first. The signed-in user's session token, access token and a
 * JSON user record are then written as cookies for that URL, and only after that is the WebView
 * configured and loaded, so the first request carries them. The page reaches the activity through
 * the AppClient JavaScript bridge, either to open the invitation record screen or to share a link
 * to WeChat friends or Moments. On destroy the WebView databases, cache, history and all cookies
 * are wiped.
 */
package cn.com.elromex.ui.invite

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.lifecycle.gson.GsonFactory
import cn.com.elromex.base.bean.WebUserinfo
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.utils.BitmapBytes
import cn.com.elromex.view.SharePopup

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import java.io.File

class InviteFriendsActivity : BaseTitleActivity() {

    @BindView(R.id.progress_bar) lateinit var progressBar: ProgressBar
    @BindView(R.id.web_view) lateinit var webView: WebView

    /**
     * Built once in onCreate; the same string is both the cookie URL and the loaded URL, so the
     * cookies set for it match the first page request.
     */
    private var inviteUrl = ""

    override fun initTitleBar() {
        setTitleText("邀友赚现金")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_friends)
        ButterKnife.bind(this)

        // No separator is added, so the result is ServerUrls.h5Url followed directly by
        // "invitation?from=app", and h5Url supplies any trailing slash.
        inviteUrl = StringBuffer(ServerUrls.h5Url)
                .append("invitation")
                .append("?from=app")
                .toString()

        syncCookies()
        setupWebView()
    }

    private fun syncCookies() {
        val userId = UserPrefs.userId
        val userType = UserPrefs.userType
        // A stored userInfo is required before this screen opens; the !! throws
        // NullPointerException when it is null.
        val realNameAuthenticationFlag = UserPrefs.userInfo?.realNameAuthenticationFlag!!
        val webUserinfo = WebUserinfo(userId, userType, realNameAuthenticationFlag)
        val gson = GsonFactory.create()
        val userInfo = gson.toJson(webUserinfo)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Each setCookie call stores one name=value pair, so three separate cookies are kept for
        // inviteUrl rather than one replacing another.
        cookieManager.setCookie(inviteUrl, "sessionToken=" + UserPrefs.ucSessionToken)
        cookieManager.setCookie(inviteUrl, "token=" + UserPrefs.accessToken)
        cookieManager.setCookie(inviteUrl, "userinfo=" + userInfo)
    }

    private fun setupWebView() {
        val webSettings = webView.settings
        webSettings.setAppCachePath(filesDir.absolutePath + "cache/")
        webSettings.setAppCacheEnabled(true)
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptCanOpenWindowsAutomatically = false

        // Exposes this activity to page script as AppClient; only the methods marked
        // @JavascriptInterface below can be called from the page.
        webView.addJavascriptInterface(this, "AppClient")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        if (isValidUrl(inviteUrl)) {
            webView.loadUrl(inviteUrl)
        } else {
            webView.loadUrl("")
        }

        webView.webViewClient = InviteWebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                // Drops progress updates that arrive after the activity has been destroyed.
                if (isDestroyed) return
                // Progress falls into three bands: at 10 the bar is made visible, at 50 its value
                // is set to 50, and at 100 it is hidden.
                if (newProgress <= 15) {
                    progressBar.visibility = View.VISIBLE
                } else if (1 <= newProgress && newProgress <= 99) {
                    if (::progressBar.isInitialized) {
                        progressBar.progress = newProgress
                    }
                } else {
                    if (::progressBar.isInitialized) {
                        progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun isValidUrl(url: String): Boolean {
        return url.isNotEmpty() && (url.startsWith("https://") || url.startsWith("http://"))
    }

    /**
     * Called from page script to open the list of invited users.
     */
    @JavascriptInterface
    fun invitationRecord() {
        openActivity(InvitedRecordActivity::class.java)
    }

    /**
     * Bridge calls arrive on a WebView background thread, so the popup is shown through
     * runOnUiThread.
     */
    @JavascriptInterface
    fun inviteFriends(webpageUrl: String, title: String, description: String) {
        runOnUiThread { showShareDialog(webpageUrl, title, description) }
    }

    private fun showShareDialog(webpageUrl: String, title: String, description: String) {
        SharePopup(this).setShareListener(object : SharePopup.ShareListener {
            override fun onFriendsClick() {
                shareWebpage(true, webpageUrl, title, description)
            }

            override fun onMomentsClick() {
                shareWebpage(false, webpageUrl, title, description)
            }
        }).showPopupWindow()
    }

    /**
     * friends true sends to a WeChat chat (WXSceneSession) and false to Moments (WXSceneTimeline).
     * The link, title and description come straight from page script, and the thumbnail is the
     * bundled ic_share_thumb image as PNG bytes.
     */
    private fun shareWebpage(friends: Boolean, webpageUrl: String, title: String, description: String) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webpageUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_share_thumb)
        msg.thumbData = BitmapBytes.toPngBytes(bitmap, true)

        val request = SendMessageToWX.Req()
        request.transaction = "webpage"
        request.message = msg
        request.scene = if (friends) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        // Hands the request to the app-wide WeChat API object held by MainApplication; the return
        // value is not checked here.
        MainApplication.INSTANCE.api.sendReq(request)
    }

    /**
     * While the WebView has a previous page, Back navigates within its history; otherwise the
     * default handling applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs before super.onDestroy, so the WebView is still usable while it is being cleared.
     */
    override fun onDestroy() {
        clearWebViewCache()
        super.onDestroy()
    }

    fun clearWebViewCache() {
        // The steps in this try block stop at the first exception, which is only printed; the
        // directory deletion below runs in every case.
        try {
            deleteDatabase("WebView.db")
            deleteDatabase("WebViewCache.db")
            webView.clearHistory()
            webView.clearFormData()
            webView.clearCache(true)

            cacheDir.delete()

            CookieSyncManager.createInstance(this)
            // Removes every cookie in the app's WebView store, not only the three set for
            // inviteUrl.
            CookieManager.getInstance().removeAllCookie()
            CookieSyncManager.getInstance().sync()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Uses the same path expression as setAppCachePath in setupWebView, so this removes that
        // app cache directory.
        val oldCachePath = File(filesDir.absolutePath + "cache/")
        val newCacheDir = File(cacheDir.absolutePath + "/webviewCache")
        if (newCacheDir.exists()) {
            newCacheDir.deleteRecursively()
        }
        if (oldCachePath.exists()) {
            oldCachePath.deleteRecursively()
        }
    }

    /**
     * Load errors are passed to the default handler only.
     */
    class InviteWebViewClient : WebViewClient() {
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
        }

        /**
         * Returning true means the WebView does not load itself the URLs reported through this
         * callback.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return true
        }
    }
}

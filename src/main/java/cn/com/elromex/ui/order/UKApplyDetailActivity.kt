/*
 * Shows a web page in a WebView, taking its address from the "destination_url" entry of the
 * intent's "key_bundle" extra. onCreate stores that address, and initWebView sets up JavaScript
 * and caching, loads the page, and installs clients. Those clients keep navigation on http(s)
 * links, drive the progress bar and copy each page title into the title bar. The back key walks
 * the WebView's history before it leaves the screen, and the WebView is destroyed with the
 * activity.
 */
package cn.com.elromex.ui.order

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import butterknife.BindView

import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.PayEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UKApplyDetailActivity : BaseTitleActivity() {

    companion object

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.react_root_view)
    lateinit var webView: WebView

    private var destinationUrl = ""

    /**
     * This is only a starting title, because onReceivedTitle below replaces it with the title of
     * each loaded page.
     */
    override fun initTitleBar() {
        setTitleText(getString(R.string.order_ukey_apply_detail))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_detail)
        // Without the bundle, destinationUrl stays empty, which isHttpUrl rejects, so initWebView
        // takes its non-http branch.
        if (intent.getBundleExtra("key_bundle") != null)
            destinationUrl = intent.getBundleExtra("key_bundle").getString("destination_url")
        initWebView()
    }

    private fun initWebView() {
        val settings = webView.settings
        settings.setAppCachePath(filesDir.absolutePath + "cache/")
        settings.setAppCacheEnabled(true)
        settings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every load come from the network rather than the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            // mixedContentMode exists only from Lollipop onward, hence the version check.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        if (isHttpUrl(destinationUrl))
            webView.loadUrl(destinationUrl)
        else
            webView.loadUrl("")
        webView.webViewClient = object : WebViewClient() {
            // Returning true always cancels the WebView's own navigation. Only http(s) URLs are
            // reloaded here, and other schemes are dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (isHttpUrl(url)) {
                    webView.loadUrl(url)
                }
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                when {
                    // Branches are tried in order, so the 1..99 branch only handles 16 to 99. At
                    // 10 the bar is shown but its progress is left unchanged, at 50 the progress
                    // becomes 50, and at 100 the bar is hidden.
                    newProgress <= 15 -> progressBar.visibility = View.VISIBLE
                    newProgress in 1..99 -> progressBar.progress = newProgress
                    else -> progressBar.visibility = View.GONE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setTitleText(title)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultvent(event: PayEvent) {
        when (event.code) {
        }
    }

    private fun isHttpUrl(url: String) = url.isNotEmpty() && (url.startsWith("https://") || url.startsWith("http://"))

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when {
            // Back with web history steps back one page and consumes the key. Any other key, or
            // back on the first page, goes to the normal activity handling.
            webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK -> {
                webView.goBack()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        if (webView != null) {
            webView.destroy()
        }
        super.onDestroy()
    }
}

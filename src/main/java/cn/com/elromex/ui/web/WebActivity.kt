/*
 * Shows one web page in a WebView inside a white-title activity, with the page's title in the
 * title bar and a progress bar while it loads. start packs the URL into an intent bundle that
 * onCreate reads back before initWebView configures the WebView and loads it. Links clicked in the
 * page are loaded by the activity itself only when they are http or https, and currentUrl lets it
 * skip reloading a link just requested. The back key walks WebView history. On destroy the
 * activity wipes WebView databases, history, form data, cache and cookies.
 */
package cn.com.elromex.ui.web

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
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
import cn.com.elromex.base.ui.BaseWhiteTitleActivity

import java.io.File

/**
 * 网页
 */
class WebActivity : BaseWhiteTitleActivity() {

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.web_view)
    lateinit var webView: WebView
    /**
     * Last URL loaded from a link click; it is cleared on back navigation so the same link can be
     * followed again.
     */
    private var currentUrl = ""
    private var destinationUrl = ""


    override fun initTitleBar() {
        setBackIcon(R.drawable.ic_title_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        ButterKnife.bind(this)
        // Without the bundle, destinationUrl stays empty and initWebView takes its non-http
        // branch.
        if (intent.getBundleExtra("key_bundle") != null) {
            destinationUrl =
                this.intent.getBundleExtra("key_bundle").getString("destination_url")
        }
        initWebView()
    }

    private fun initWebView() {
        val webSettings = webView.settings
        // This is the same directory string that clearWebData later deletes recursively.
        webSettings.setAppCachePath(this.filesDir.absolutePath + "cache/")
        webSettings.setAppCacheEnabled(true)
        webSettings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes loads go to the network even though the app cache is enabled above.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        if (isHttpUrl(destinationUrl)) {
            webView.loadUrl(destinationUrl)
        } else {
            webView.loadUrl("")
        }
        webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (currentUrl != url && isHttpUrl(url)) {
                    currentUrl = url
                    webView.loadUrl(url)
                }
                // Returning true for every URL stops the WebView from navigating on its own, so
                // non-http schemes and repeats of currentUrl are simply dropped.
                return true
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
            }

        })
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // For example, progress 10 shows the bar, 50 sets it to 50, and 100 hides it;
                // values 16 to 99 only update the position.
                if (newProgress <= 15) {
                    if (this@WebActivity::progressBar.isInitialized) {
                        progressBar.visibility = View.VISIBLE
                    }
                } else if (1 > newProgress || 99 < newProgress) {
                    if (this@WebActivity::progressBar.isInitialized) {
                        progressBar.visibility = View.GONE
                    }
                } else if (this@WebActivity::progressBar.isInitialized) {
                    progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setTitleText(title)
            }
        })
    }

    private fun isHttpUrl(url: String): Boolean {
        return !url.isEmpty() && (url.startsWith("https://") || url.startsWith("http://"))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through page history first and only leaves the activity when there is none.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack()
            currentUrl = ""
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Called before super.onDestroy, while webView is still the bound view.
        clearWebData()
        super.onDestroy()
    }

    /**
     * 清理Web页面的缓存浏览记录
     */
    fun clearWebData() {
        // Any exception here skips the remaining steps in this block but is only printed, and the
        // file deletions below still run.
        try {
            deleteDatabase("WebView.db")
            deleteDatabase("WebViewCache.db")
            webView.clearHistory()
            webView.clearFormData()
            webView.clearCache(true)
            cacheDir.delete()

            CookieSyncManager.createInstance(this)
            CookieManager.getInstance().removeAllCookie()
            CookieSyncManager.getInstance().sync()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cacheFile = File(filesDir.absolutePath + "cache/")
        val webviewCacheFile = File(cacheDir.absolutePath + "/webviewCache")
        if (webviewCacheFile.exists()) {
            webviewCacheFile.deleteRecursively()
        }
        if (cacheFile.exists()) {
            cacheFile.deleteRecursively()
        }
    }

    companion object {
        /**
         * @param url Web页面Url
         */
        @JvmStatic
        fun start(context: Activity, url: String) {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("key_bundle", Bundle().apply {
                    putString("destination_url", url)
                })
            })
        }
    }
}

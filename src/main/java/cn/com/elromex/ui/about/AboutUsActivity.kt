/*
 * Shows a web page inside the activity, and switches the title text when the requested address
 * contains "certification". The address arrives in a bundle under "key_bundle", which the
 * companion start method builds. onCreate reads that address first, and then initWebView
 * configures the settings, loads the page and installs both clients. Link taps are routed back
 * through loadUrl, with currentUrl remembering the last address, and the back key walks the
 * WebView history before leaving the screen. On destroy, cookies, WebView databases, history, form
 * data and cache directories are wiped.
 */
package cn.com.elromex.ui.about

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
import cn.com.elromex.base.ui.BaseTitleActivity

import java.io.File

/**
 *     desc   : 关于我们
 */
class AboutUsActivity : BaseTitleActivity() {

    @BindView(R.id.progress_bar) lateinit var progressBar: ProgressBar
    @BindView(R.id.web_view) lateinit var webView: WebView

    /**
     * Stays empty when the intent carries no bundle, so both the "certification" check and
     * isHttpUrl then see an empty string.
     */
    private var destinationUrl =""
    /**
     * Holds the last address that shouldOverrideUrlLoading passed to loadUrl; onKeyDown resets it
     * so the same link can be followed again after going back.
     */
    private var currentUrl =""
    override fun initTitleBar() {
        setTitleText(getString(R.string.about_us_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        ButterKnife.bind(this)
        if(intent.getBundleExtra("key_bundle")!=null){
            destinationUrl =intent.getBundleExtra("key_bundle").getString("destination_url")
        }
        // Replaces the about-us title, e.g. an https destination whose path contains
        // "certification" shows the evidence title instead.
        if(destinationUrl.contains("certification")){
            setTitleText(getString(R.string.contract_menu_evidence_title))
        }
        initWebView()
    }


    private fun initWebView() {
        val webSettings = webView.settings
        webSettings.setAppCachePath(this.filesDir.absolutePath + "cache/")
        webSettings.setAppCacheEnabled(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        if(isHttpUrl(destinationUrl)){
            webView.loadUrl(destinationUrl)
        }else{
            webView.loadUrl("")
        }
        webView.webViewClient = object : WebViewClient() {
            // Every navigation is consumed by returning true, and the page is reloaded by hand
            // only for an http(s) address that differs from currentUrl. Repeated callbacks for the
            // same address and non-http schemes therefore do nothing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String):Boolean  {
                if (currentUrl !=url && isHttpUrl(url)){
                    currentUrl = url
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
                // Progress callbacks can still arrive after the activity is destroyed, so the
                // early return keeps them from touching the views.
                if (isDestroyed) return
                // Example: a value of 10 shows the bar, 50 sets its progress to 50, and 100 hides
                // it.
                if (newProgress <= 15) {
                    progressBar.visibility = View.VISIBLE
                } else if (newProgress < 1 || newProgress > 99) {
                    if (progressBar != null) {
                        progressBar.visibility = View.GONE
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.progress = newProgress
                    }
                }
            }
        }


    }

    private fun isHttpUrl(url: String): Boolean {
        return url.isNotEmpty() && (url.startsWith("https://") || url.startsWith("http://"))
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed while the WebView has history, and clearing currentUrl lets a later tap
        // on the same link load it again.
        if ((this.webView.canGoBack()) && keyCode == KeyEvent.KEYCODE_BACK) {
            this.webView.goBack()//返回上个页面
            currentUrl = ""
            return true
        }
        return super.onKeyDown(keyCode, event)

    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while webView is still bound and usable.
        clearWebCache()
        super.onDestroy()
    }

    /**
     * Any exception in the try block is only printed, and the directory deletions below still run.
     */
    fun clearWebCache() {
        //清理Webview缓存数据库
        try {
            this.deleteDatabase("WebView.db")
            this.deleteDatabase("WebViewCache.db")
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

        // Builds the same path string that initWebView passed to setAppCachePath, so this removes
        // that cache folder.
        val appCachePath = this.filesDir.absolutePath + "cache/"
        val appCacheDir = File(appCachePath)
        val webviewCacheDir = File(cacheDir.absolutePath + "/webviewCache")
        // Context.deleteFile rejects paths with separators, so delete the files directly
        if (webviewCacheDir.exists())
            webviewCacheDir.deleteRecursively()
        if (appCacheDir.exists())
            appCacheDir.deleteRecursively()
    }


    companion object {

        /**
         * Wraps url under "destination_url" inside a bundle keyed "key_bundle", which are the
         * exact keys onCreate reads.
         */
        fun start(context: Activity, url: String) {
            val intent = Intent(context, AboutUsActivity::class.java)
            val bundle =Bundle()
            bundle.putString("destination_url", url)
            intent.putExtra("key_bundle", bundle)
            context.startActivity(intent)
        }
    }
}

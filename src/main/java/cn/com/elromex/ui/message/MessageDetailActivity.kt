package cn.com.elromex.ui.message

import android.os.Build
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.MsgDetailBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.ui.my.contract.MessageDetailContract
import cn.com.elromex.ui.my.presenter.MessageDetailPresenter
import javax.inject.Inject

class MessageDetailActivity : BaseTitleActivity(), MessageDetailContract.MessageDetailView {

    override fun initTitleBar() {
        setBackFinish(true)
        setTitleText(getString(R.string.messgae_detail_title))
    }

    override fun showDetailError(error: String) {
        swipeRefresh.isRefreshing = false
        webView.loadDataWithBaseURL(null, error, "text/html", "UTF-8", null)
    }

    @Inject
    lateinit var presenter: MessageDetailPresenter

    @BindView(R.id.swipe_refresh)
    lateinit var swipeRefresh: SwipeRefreshLayout

    @BindView(R.id.tv_view)
    lateinit var webView: WebView

    var messageId: String? = null
        private set
    private var noticeId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        Injects.msgDetailComponent(this).inject(this)
        ButterKnife.bind(this)

        messageId = intent.getStringExtra("KEY_MESSAGEID")
        messageId?.let { requestDetail(it) }

        noticeId = intent.getStringExtra("key_noticeid")
        noticeId?.let {
            setBackFinish(false)
            getBackView().setOnClickListener { onBackPressed() }
            messageId = noticeId
            requestDetail(it)
        }

        setupWebView()

        swipeRefresh.isRefreshing = true
        swipeRefresh.setOnRefreshListener { requestDetail(messageId!!) }
    }

    private fun requestDetail(id: String) {
        presenter.loadMessageDetail(id)
    }

    private fun setupWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.textZoom = 150
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webViewClient = MessageDetailWebClient()
    }

    class MessageDetailWebClient : WebViewClient() {
    }

    override fun showMessageDetail(data: MsgDetailBean) {
        swipeRefresh.isRefreshing = false
        val result = data.content
        result?.let {
            setTitleText(data.title)
            //html中相对路径，修改成全路径来访问图片
            val urlPrefix = StringBuffer(ServerUrls.apiBaseUrl)
                    .append("mobile/user/login/download/file").toString()
            var html = result.replace("../api/message/download/file", urlPrefix, false)
            html = html.replace("/api/message/download/file", urlPrefix, false)
            html = html.replace("api/message/download/file", urlPrefix, false)
            webView.loadDataWithBaseURL(ServerUrls.apiBaseUrl, html, "text/html", "UTF-8", null)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

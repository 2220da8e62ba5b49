package cn.com.elromex.base.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.view.MessageToast

/**
 * Puts each screen's layout under a title bar (status-bar spacer, back button, title, right-hand
 * text). Bundles travel to the next screen under "key_bundle", where every screen reads them.
 */
abstract class BaseTitleActivity : BaseActivity() {

    private lateinit var container: FrameLayout
    private lateinit var titleBar: LinearLayout
    private lateinit var statusBar: View
    private lateinit var backImg: ImageButton
    private lateinit var titleTv: TextView
    private lateinit var tvRight: TextView
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shell layout holds the title bar; the overridden setContentView below places
        // subclass layouts inside its container.
        super.setContentView(R.layout.base_activity_title_container_layout)
        container = findViewById(R.id.container)
        titleBar = findViewById(R.id.title_bar)
        statusBar = findViewById(R.id.status_bar)
        backImg = findViewById(R.id.titel_back)
        titleTv = findViewById(R.id.title_text)
        tvRight = findViewById(R.id.tv_right)

        // The window draws under the status bar (BaseActivity), so the spacer takes its height.
        val layoutParams = statusBar.layoutParams
        layoutParams.height = getStatusBarHeight()
        statusBar.layoutParams = layoutParams

        setBackFinish(true)
        // Runs before the subclass sets its content, so it may use only the title bar views.
        initTitleBar()
    }

    abstract fun initTitleBar()

    override fun setContentView(layoutResID: Int) {
        val view = LayoutInflater.from(this).inflate(layoutResID, container, false)
        container.addView(view)
        // Bound after the content is attached, so ButterKnife finds the subclass views.
        unbinder = ButterKnife.bind(this)
    }

    private fun getStatusBarHeight(): Int {
        // Looked up by name in the framework; when it is missing the spacer collapses.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun setTitleText(title: String) {
        titleTv.text = title
    }

    fun setTitleBarVisible(visible: Boolean) {
        titleBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * false keeps the status-bar spacer, so the title bar starts below the status bar; true lets
     * the title bar run under it.
     */
    fun setImmerseLayout(immerse: Boolean) {
        statusBar.visibility = if (immerse) View.GONE else View.VISIBLE
    }

    fun showBackButton(visible: Boolean) {
        backImg.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * true: the back button closes the screen (the default); false: it does nothing until the
     * caller gives it a listener of its own.
     */
    fun setBackFinish(finish: Boolean) {
        if (finish) {
            backImg.setOnClickListener { finish() }
        } else {
            backImg.setOnClickListener(null)
        }
    }

    fun getBackView(): ImageButton {
        return backImg
    }

    fun setRightVisible(visible: Boolean) {
        // INVISIBLE keeps the space of the right-hand view, so the title does not shift.
        tvRight.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun getRightView(): TextView {
        return tvRight
    }

    fun showToast(info: String) {
        MessageToast.show(info)
    }

    fun openActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    fun openActivity(cls: Class<*>, bundle: Bundle) {
        val intent = Intent(this, cls)
        intent.putExtra("key_bundle", bundle)
        startActivity(intent)
    }

    fun openActivityForResult(cls: Class<*>, requestCode: Int) {
        startActivityForResult(Intent(this, cls), requestCode)
    }

    fun openActivityForResult(cls: Class<*>, bundle: Bundle, requestCode: Int) {
        val intent = Intent(this, cls)
        intent.putExtra("key_bundle", bundle)
        // The result comes back to this activity's onActivityResult.
        startActivityForResult(intent, requestCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }
}

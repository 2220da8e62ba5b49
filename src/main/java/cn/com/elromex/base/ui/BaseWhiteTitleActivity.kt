/*
 * Wraps each subclass screen in a shared white title-bar shell. onCreate sets the shell layout,
 * looks up the title views, then calls the subclass's initTitleBar and wires the back button to
 * finish(). The overridden setContentView inflates the subclass layout into the shell's container
 * and binds ButterKnife. Subclasses must call it after super.onCreate, once container is set.
 * onDestroy unbinds, which needs setContentView to have run, since unbunder is assigned only
 * there.
 */
package cn.com.elromex.base.ui

import android.content.Intent
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v7.widget.Toolbar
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

abstract class BaseWhiteTitleActivity : BaseActivity() {


    private lateinit var container: FrameLayout
    private lateinit var titleBar: LinearLayout
    private lateinit var toolBar: Toolbar
    private lateinit var backImg: ImageButton
    private lateinit var titleTv: TextView
    private lateinit var tvRight: TextView
    private lateinit var unbunder: Unbinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.setContentView is used for the shell so that the override below, which adds into
        // container, is not called before container exists.
        super.setContentView(R.layout.base_activity_white_container_layout)
        container = findViewById(R.id.container)
        titleBar = findViewById(R.id.title_bar)
        toolBar = findViewById(R.id.tool_bar)
        backImg = findViewById(R.id.titel_back)
        titleTv = findViewById(R.id.title_text)
        tvRight = findViewById(R.id.tv_right)

        initTitleBar()
        setBackClickListener()
    }

    abstract fun initTitleBar()

    fun setBackClickListener() {
        backImg.setOnClickListener { finish() }
    }

    override fun setContentView(layoutResID: Int) {
        // No parent is passed, so the inflated root's layout_ attributes are not applied.
        val view = LayoutInflater.from(this).inflate(layoutResID, null)
        container.addView(view)
        unbunder = ButterKnife.bind(this)
    }

    protected fun setTitleText(title: String) {
        titleTv.text = title
    }

    protected fun setRightVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the right text's space reserved in the title bar.
        tvRight.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    protected fun getRightView(): TextView {
        return tvRight
    }

    protected fun setBackIcon(@DrawableRes id: Int) {
        // Sets the button's background, not its image content.
        backImg.setBackgroundResource(id)
    }


    protected fun navigateTo(cls: Class<*>) {
        val intent = Intent(this, cls)
        startActivity(intent)
    }

    protected fun navigateTo(cls: Class<*>, bundle: Bundle) {
        val intent = Intent(this, cls)
        intent.putExtra("key_bundle", bundle)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbunder.unbind()
    }

    fun showToast(info: String) {
        MessageToast.show(info)
    }

}

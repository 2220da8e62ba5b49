/*
 * Base for fragments that wraps each subclass layout in a shared container holding a status-bar
 * spacer, a title bar with a toolbar, and a frame. onCreateView inflates getLayoutId() into that
 * frame and binds ButterKnife to it. It then calls refreshTitleBar, which reads the overridable
 * title, visibility and status-bar hooks once. initData runs from onViewCreated, and the binding
 * is released in onDestroy. Status-bar styling acts on the host activity's window, so it affects
 * the whole activity, not just this fragment.
 */
package cn.com.elromex.base.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.utils.SystemUtils
import cn.com.elromex.view.MessageToast
import cn.com.elromex.view.dialog.LoadingDialog
import com.trello.rxlifecycle2.components.support.RxFragment

abstract class BaseFragment : RxFragment() {

    /**
     * Set in onCreateView and released in onDestroy; it stays null until a view is first created.
     */
    private var unbinder: Unbinder? = null

    /**
     * Called from onViewCreated, after ButterKnife has bound the views.
     */
    abstract fun initData()
    /**
     * Resource ID of the layout placed in the container frame below the title bar.
     */
    abstract fun getLayoutId(): Int

    fun asFragment(): Fragment = this

    /**
     * Found in the container layout; any view the layout lacks stays null, and the ?. calls then
     * skip it.
     */
    private var statusBarView: View? = null
    private var container: FrameLayout? = null
    private var titleBarLayout: LinearLayout? = null
    private var toolbar: Toolbar? = null
    private var titleTextView: TextView? = null

    private val simpleName: String = javaClass.simpleName

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val root = inflater.inflate(R.layout.base_fragment_container_layout, container, false)

        statusBarView = root.findViewById(R.id.status_bar)
        val layoutParams = statusBarView?.layoutParams
        // The spacer takes the system status-bar height, so content starts below the transparent
        // bar; the height is 0 if the resource is missing.
        layoutParams?.height = statusBarHeight
        statusBarView?.layoutParams = layoutParams

        this@BaseFragment.container = root.findViewById<FrameLayout>(R.id.container)
        val childParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Inflated with no parent, so the layout's root width and height attributes are ignored;
        // childParams makes it fill the frame instead.
        val child = LayoutInflater.from(context).inflate(getLayoutId(), null)
        this@BaseFragment.container?.addView(child, childParams)

        titleBarLayout = root.findViewById(R.id.title_bar)
        toolbar = root.findViewById(R.id.tool_bar)
        titleTextView = root.findViewById(R.id.title_text)

        // The hooks are read here only, so overrides that change their answer later take effect
        // only when a new view is created.
        refreshTitleBar()

        // Binds against the child only, so @BindView targets must be in getLayoutId(), not in the
        // container layout.
        unbinder = ButterKnife.bind(this@BaseFragment, child)
        return root
    }

    private fun refreshTitleBar() {
        titleTextView?.text = getTitle()
        titleBarLayout?.visibility = getTitleBarVisibility()
        toolbar?.visibility = getToolbarVisibility()
        val layoutParams = statusBarView?.layoutParams
        layoutParams?.height = statusBarHeight
        statusBarView?.layoutParams = layoutParams
        // isStatusBarVisible chooses the icon mode, not visibility: true asks for dark icons and
        // false for light ones.
        if (isStatusBarVisible()) {
            setDarkStatusBar()
        } else {
            setLightStatusBar()
        }
    }

    /**
     * Defaults to the app name; override it for a per-fragment title.
     */
    open fun getTitle(): String {
        return getString(R.string.app_name)
    }

    open fun isStatusBarVisible(): Boolean {
        return true
    }

    /**
     * Return View.VISIBLE, INVISIBLE or GONE; the value goes straight to setVisibility, as does
     * getToolbarVisibility's.
     */
    open fun getTitleBarVisibility(): Int {
        return View.VISIBLE
    }

    open fun getToolbarVisibility(): Int {
        return View.VISIBLE
    }

    /**
     * Looks up the platform dimension status_bar_height by name; getIdentifier returns 0 when it
     * is absent, and the height stays 0. For example, 24dp on a 3x screen gives 72 pixels.
     */
    val statusBarHeight: Int
        get() {
            val resources = resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusBarHeight = 0
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            return statusBarHeight
        }

    fun setDarkStatusBar() {
        setStatusBarMode(true, Color.DKGRAY)
    }

    fun setLightStatusBar() {
        setStatusBarMode(false, Color.WHITE)
    }

    /**
     * Light mode only re-applies the base flags; the dark-icon paths run only when darkMode is
     * true.
     */
    protected fun setStatusBarMode(darkMode: Boolean, color: Int) {
        applyStatusBarFlags()
        if (darkMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || SystemUtils.isMiui() || SystemUtils.hasSmartBar()) {
                applyStatusBarDarkMode(true)
            }
        }
    }

    /**
     * Works on activity?.window, so with no host activity the reflection paths throw and are
     * caught, and the API 23 path does nothing.
     */
    private fun applyStatusBarDarkMode(darkMode: Boolean) {
        if (SystemUtils.isMiui()) {
            try {
                val window = activity?.window
                val clazz = window?.javaClass
                // A missing vendor class, field or method throws; the exception is printed and the
                // next path runs.
                val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass)
                val method = clazz?.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                if (darkMode) {
                    method?.invoke(window, darkModeFlag, darkModeFlag)
                } else {
                    method?.invoke(window, 0, darkModeFlag)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (SystemUtils.hasSmartBar()) {
            try {
                val window = activity?.window

                //获取WindowManager.LayoutParams对象的对象
                val params = window?.attributes ?: throw NullPointerException()
                //获取MEIZU_FLAG_DARK_STATUS_BAR_ICON字段
                val darkFlag = params.javaClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                //获取meizuFlags字段
                val meizuFlags = params.javaClass.getDeclaredField("meizuFlags")
                darkFlag.setAccessible(true)
                meizuFlags.setAccessible(true)
                // The flag is static, so it is read with a null receiver; this path ORs the bit in
                // and never clears it.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(params)
                value = value or bit
                meizuFlags.setInt(params, value)
                window?.setAttributes(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkMode) {
                // Replaces systemUiVisibility with the fullscreen layout and light-status-bar
                // flags, which draws dark icons.
                activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * On API 21+ the window draws a transparent bar with content laid out beneath it, clearing
     * every other systemUiVisibility bit. On API 19–20 the bar is only made translucent.
     */
    private fun applyStatusBarFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity?.window
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has bound the views, and again each time the view is recreated.
        initData()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the binding made in onCreateView; it is skipped if no view was ever created.
        unbinder?.unbind()
    }

    fun showToast(info: String) {
        MessageToast.show(info)
    }

    fun showLoaddingDilog() {
        // Uses the fragment's context; hiding goes through the shared LoadingDialog, not through
        // this fragment.
        LoadingDialog.show(context)
    }

    fun showLoaddingDilog(cancelAble: Boolean) {
        LoadingDialog.showCancelable(context, cancelAble)
    }

    fun hideLoaddingDilog() {
        LoadingDialog.dismiss()
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, and likewise
     * in the other navigate helpers.
     */
    protected fun navigateTo(cls: Class<*>) {
        startActivity(Intent(requireContext(), cls))
    }

    protected fun navigateToWithBundle(cls: Class<*>, bundle: Bundle) {
        val intent = Intent(requireContext(), cls)
        // The whole bundle travels as a single extra under key_bundle, so the target must read it
        // back with that key.
        intent.putExtra("key_bundle", bundle)
        startActivity(intent)
    }

    protected fun navigateForResult(cls: Class<*>, requestCode: Int) {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with the same requestCode.
        startActivityForResult(Intent(requireContext(), cls), requestCode)
    }
}

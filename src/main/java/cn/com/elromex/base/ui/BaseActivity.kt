/*
 * Base for activities that styles the status bar on creation and offers helpers for app settings
 * and the shared LoadingDialog. It also reports each resume and pause to MobclickAgent. Styling
 * always starts with applyStatusBarFlags, which lays content under a transparent or translucent
 * bar. It then sets or clears dark icons through up to three independent paths: reflection when
 * isMiui() holds, reflection when hasSmartBar() holds, and the standard flag on API 23+.
 * getStatusDarkMode picks the mode once, in onCreate.
 */
package cn.com.elromex.base.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import cn.com.elromex.app.MainApplication
import cn.com.elromex.utils.SystemUtils
import cn.com.elromex.view.dialog.LoadingDialog
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.analytics.MobclickAgent

abstract class BaseActivity : RxAppCompatActivity() {
    fun getActivity() = this

    /**
     * Subclasses return false for light mode; the value is read only once, in onCreate.
     */
    open fun getStatusDarkMode(): Boolean {
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate, so an override cannot rely on anything the framework's
        // onCreate sets up.
        doBeforCreate()
        super.onCreate(bundle)

        // Applied after super.onCreate, once the activity's window is available.
        if (getStatusDarkMode()) {
            setDarkMode()
        } else {
            setLightMode()
        }
    }

    open fun doBeforCreate() {

    }

    fun setDarkMode() {
        setStatusBarMode(true, Color.DKGRAY)
    }

    fun setLightMode() {
        setStatusBarMode(false, Color.WHITE)
    }

    /**
     * Light mode re-applies the base flags and clears the vendor dark-icon flags; on API 21+ the
     * base flags reassign systemUiVisibility, which drops any light-status-bar flag set earlier.
     */
    protected fun setStatusBarMode(darkMode: Boolean, color: Int) {
        applyStatusBarFlags()

        // Dark icons come only from API 23+ or the private flags for which isMiui() or
        // hasSmartBar() holds; light mode clears them the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || SystemUtils.isMiui() || SystemUtils.hasSmartBar()) {
            applyStatusBarDarkMode(darkMode)
        }
    }

    /**
     * On API 21+ this replaces systemUiVisibility outright with the fullscreen-layout and stable
     * flags, clearing every other bit. It then has the window draw a transparent bar with content
     * extending behind it. On API 19–20 only a translucent bar is available, and below API 19
     * nothing changes.
     */
    private fun applyStatusBarFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    private fun applyStatusBarDarkMode(darkMode: Boolean) {
        // Reads the dark-mode constant from a vendor LayoutParams class and calls
        // setExtraFlags(value, mask): passing the flag as the value sets it, and 0 clears it. A
        // missing class, field or method throws, is printed, and the later paths still run.
        if (SystemUtils.isMiui()) {
            try {
                val window = window
                val clazz = window?.javaClass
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
        // Sets or clears the dark-icon bit in the private meizuFlags field, then re-applies the
        // attributes.
        if (SystemUtils.hasSmartBar()) {
            try {
                val window = window

                //获取WindowManager.LayoutParams对象的对象
                val params = window?.attributes ?: throw NullPointerException()
                //获取MEIZU_FLAG_DARK_STATUS_BAR_ICON字段
                val darkFlag = params.javaClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                //获取meizuFlags字段
                val meizuFlags = params.javaClass.getDeclaredField("meizuFlags")
                // Both fields are private, so access is enabled first; the flag is a static field,
                // hence getInt(null).
                darkFlag.setAccessible(true)
                meizuFlags.setAccessible(true)
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(params)
                // Example with bit 4 and value 1: dark mode gives 1 or 4 = 5, while light mode
                // gives 5 and not 4 = 1, leaving every other bit as it was.
                value = if (darkMode) value or bit else value and bit.inv()
                meizuFlags.setInt(params, value)
                // The changed attributes take effect only once they are set back on the window.
                window?.setAttributes(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Sets systemUiVisibility to the fullscreen layout and light-status-bar flags, which draws
        // dark icons; in light mode this path sets nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkMode) {
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Opens this app's system details screen, where the user can change permissions. The package
     * name comes from MainApplication.INSTANCE, so that instance must already exist.
     */
    fun goPermissionSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Every overload goes through the shared LoadingDialog, and hideLoaddingDilog calls dismiss
     * with no reference to this activity.
     */
    fun showLoaddingDilog() {
        LoadingDialog.show(this)
    }

    fun showLoaddingDilog(cancelAble: Boolean) {
        LoadingDialog.showCancelable(this, cancelAble)
    }

    fun showLoaddingDilog(msg: String) {
        LoadingDialog.showWithMessage(this, msg)
    }


    fun hideLoaddingDilog() {
        LoadingDialog.dismiss()
    }

    /**
     * Reports each resume and pause to MobclickAgent after the framework's own handling.
     */
    public override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    public override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}

/*
 * Base fragment that, once its view exists, makes the host activity's status bar transparent and
 * requests dark or light status-bar icons. It also offers shared helpers for toasts, loading
 * dialogs and starting activities. onViewCreated reads isDarkStatusBar and calls applyStatusBar,
 * which runs setTransparentStatusBar and then, on API 23+ or on MIUI or SmartBar devices,
 * setStatusBarDarkMode. setStatusBarDarkMode tries each vendor path it detects and then the
 * platform flag, so more than one can apply on a device. Window access goes through the nullable
 * activity, so window changes are skipped while the fragment is detached.
 */
package cn.com.elromex.base.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.view.WindowManager
import cn.com.elromex.utils.SystemUtils
import cn.com.elromex.view.MessageToast
import cn.com.elromex.view.dialog.LoadingDialog
import com.trello.rxlifecycle2.components.support.RxFragment
import java.lang.reflect.Method
import java.util.HashMap

abstract class BaseFullFragment : RxFragment() {

    private val pageTag: String = javaClass.simpleName

    private var cachedViews: HashMap<Any, Any>? = null

    /**
     * Subclasses override this to return false for light icons; it is read on each onViewCreated.
     */
    open fun isDarkStatusBar(): Boolean = true

    /**
     * 返回页面tag
     */
    fun getPageTag(): String {
        return pageTag
    }

    open fun clearCachedViews() {
        cachedViews?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isDarkStatusBar()) {
            setDarkStatusBar()
        } else {
            setLightStatusBar()
        }
    }

    fun setDarkStatusBar() {
        applyStatusBar(true, Color.DKGRAY)
    }

    fun setLightStatusBar() {
        applyStatusBar(false, Color.WHITE)
    }

    protected fun applyStatusBar(isDark: Boolean, statusBarColor: Int) {
        // The bar is always made transparent first. Dark icons are then requested or cleared
        // according to isDark when the device offers a known way to set them.
        setTransparentStatusBar()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || SystemUtils.isMiui() || SystemUtils.hasSmartBar()) {
            setStatusBarDarkMode(isDark)
        }
    }

    /**
     * 设置状态栏深色浅色切换
     */
    private fun setStatusBarDarkMode(darkMode: Boolean) {
        // 小米
        if (SystemUtils.isMiui()) {
            // MIUI path: setExtraFlags(value, mask) writes only the masked bits. Passing the flag
            // as both arguments sets it, and passing 0 with the flag as mask clears it. The field
            // and method are looked up by reflection, and any failure is only logged.
            try {
                val window = activity?.window
                val aClass: Class<*>? = window?.javaClass
                //获取在Window管理器中布局参数的类
                val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                //获取一个字段
                val declaredField = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                //获取该字段的值
                val darkModeFlag = declaredField.getInt(layoutParamsClass)
                //获取set方法
                val extraFlagFiled: Method? = aClass?.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                //开启或者关闭
                if (darkMode) {
                    //开启darkMode模式
                    extraFlagFiled?.invoke(window, darkModeFlag, darkModeFlag)
                } else {
                    //关闭darkMode模式
                    extraFlagFiled?.invoke(window, 0, darkModeFlag)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Meizu path. Only the dark-icon bit in meizuFlags is set or cleared, so that other vendor
        // bits are kept.
        if (SystemUtils.hasSmartBar()) {
            try {
                val window = activity?.window
                val layoutParams = window?.attributes!!
                val darkFlag = layoutParams.javaClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = layoutParams.javaClass.getDeclaredField("meizuFlags")

                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The flag is a static field, so it is read with a null receiver; meizuFlags is an
                // instance field of these layout params.
                val bit = darkFlag.getInt(null)
                var values = meizuFlags.getInt(layoutParams)

                // For example, values 0b0100 with bit 0b0001 becomes 0b0101 in dark mode and goes
                // back to 0b0100 when cleared.
                values = if (darkMode) values or bit else values and bit.inv()

                meizuFlags.setInt(layoutParams, values)
                if (window != null) {
                    // The changed attributes are assigned back so the window applies them.
                    window.attributes = layoutParams
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // LIGHT_STATUS_BAR (dark icons) is only added here and never cleared; in light mode the
        // flags from setTransparentStatusBar, which lack it, stay in place. The assignment
        // replaces all visibility flags, so LAYOUT_STABLE is not kept in dark mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && darkMode) {
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity?.window?.decorView?.systemUiVisibility = flags
        }

    }

    /**
     * 设置状态栏透明.
     */
    private fun setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity?.window
            // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
            // because statusBarColor only takes effect with that flag and without translucency.
            // LAYOUT_FULLSCREEN lets content draw under the bar.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bar
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }


    fun asFragment(): Fragment {
        return this
    }


    override fun onStart() {
        super.onStart()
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

    override fun onDestroy() {
        super.onDestroy()
    }

    fun showToast(info: String) {
        MessageToast.show(info)
    }

    protected fun navigateTo(cls: Class<*>) {
        val intent = Intent(context, cls)
        startActivity(intent)
    }

    protected fun navigateTo(cls: Class<*>, bundle: Bundle) {
        val intent = Intent(context, cls)
        // The extras travel as one nested Bundle under "key_bundle", so the target must read that
        // key to get them.
        intent.putExtra("key_bundle", bundle)
        startActivity(intent)
    }

    protected fun navigateForResult(cls: Class<*>, requestCode: Int) {
        // Unlike navigateTo, requireContext throws if the fragment is not attached.
        val intent = Intent(requireContext(), cls)
        startActivityForResult(intent, requestCode)
    }

    fun showLoaddingDilog() {
        LoadingDialog.show(context)
    }

    fun hideLoaddingDilog() {
        LoadingDialog.dismiss()
    }

    fun showLoaddingDilog(loadTip: Boolean) {
        LoadingDialog.show(context, loadTip)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears cachedViews each time the view is torn down, so the map holds nothing across view
        // recreation.
        clearCachedViews()
    }

}

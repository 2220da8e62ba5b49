package cn.com.elromex.utils

import android.os.Build

/**
 * Which vendor ROM runs the app, for the status bar's private dark-icon flags.
 */
object SystemUtils {

    /**
     * 是否为小米MIUI系统：MIUI sets the system property ro.miui.ui.version.name.
     */
    fun isMiui(): Boolean {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val get = clazz.getMethod("get", String::class.java, String::class.java)
            val version = get.invoke(null, "ro.miui.ui.version.name", "") as String?
            !version.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 是否为带SmartBar的魅族Flyme系统：Flyme adds the static method Build.hasSmartBar().
     */
    fun hasSmartBar(): Boolean {
        return try {
            val method = Build::class.java.getMethod("hasSmartBar")
            method.invoke(null) as Boolean
        } catch (e: Exception) {
            false
        }
    }
}

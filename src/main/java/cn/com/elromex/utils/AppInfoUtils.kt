/*
 * Reads package data from the PackageManager: whether WeChat is installed on the device, and this
 * app's own version name.
 */
package cn.com.elromex.utils

import android.content.Context
import android.content.pm.PackageManager

object AppInfoUtils {
    /**
     * WeChat's package name; WeChat Pay and sharing need the app installed.
     */
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /**
     * 判断微信是否安装
     */
    fun isWeChatInstalled(context: Context): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch turns that into false.
            context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 获取当前应用的版本名，例如 "1.2.0"；读取失败时返回空字符串
     */
    fun getVersionName(context: Context): String {
        return try {
            // A package may declare no versionName, so a null also becomes an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}

/*
 * Checks connectivity through the application-wide instance, so callers pass no Context.
 */
package cn.com.elromex.utils

import android.content.Context
import android.net.ConnectivityManager
import cn.com.elromex.app.MainApplication

object NetworkUtils {
    /**
     * 当前是否有可用的网络连接
     */
    fun isNetworkAvailable(): Boolean {
        val manager = MainApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        val info = manager.activeNetworkInfo
        // With no active network activeNetworkInfo is null, which gives false.
        return info != null && info.isConnected
    }
}

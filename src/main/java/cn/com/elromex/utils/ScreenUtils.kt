/*
 * Reads the display size in pixels from the display metrics of the context's resources.
 */
package cn.com.elromex.utils

import android.content.Context

object ScreenUtils {
    /**
     * 屏幕宽度（像素）
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * 屏幕高度（像素）
     */
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}

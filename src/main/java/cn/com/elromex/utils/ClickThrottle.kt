package cn.com.elromex.utils

import android.os.SystemClock

object ClickThrottle {
    /**
     * Clicks closer together than this count as one double tap.
     */
    private const val MIN_INTERVAL = 500L

    private var lastClickTime = 0L

    /**
     * 是否为快速连续点击：距上一次点击不足500毫秒返回true。
     * A click that is let through starts a new interval; a dropped one does not.
     */
    fun isRapidClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}

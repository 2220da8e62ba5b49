package cn.com.elromex.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {
    /**
     * 当前时间是否在 startTime 与 endTime 之间（含两端），时间格式 yyyy-MM-dd HH:mm:ss。
     * A time that cannot be parsed throws ParseException.
     */
    @Throws(ParseException::class)
    fun isInTimeRange(startTime: String, endTime: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val start = sdf.parse(startTime)
        val end = sdf.parse(endTime)
        val now = Date()
        return !now.before(start) && !now.after(end)
    }
}

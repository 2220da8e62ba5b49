package cn.com.elromex.utils

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateFormatUtils {
    /**
     * 获取当前格式化时间(带分钟)
     * 获取当前格式化时间 yyyy-MM-dd HH:mm
     *
     * @return 当前格式化时间字符串
     */
    fun formatNowMinute(): String {
        // HH is the 24-hour clock.
        return formatNow("yyyy-MM-dd HH:mm")
    }
    /**
     * 获取当前格式化时间(中文日期)
     * 获取当前格式化时间 yyyy年MM月dd日
     *
     * @return 当前格式化时间字符串
     */
    fun formatNowChinese(): String {
        return formatNow("yyyy年MM月dd日")
    }

    /**
     * 根据formatStr格式获取当前时间
     *
     * @param formatStr 时间格式化格式，例如 yyyy-MM-dd
     * @return 当前格式化时间字符串
     */
    fun formatNow(formatStr: String): String {
        val date = Date(currentMillis())
        // Uses the default locale and time zone, so output follows device settings.
        val sdf = SimpleDateFormat(formatStr)
        return sdf.format(date)
    }

    /**
     * 获取系统当前毫秒值
     *
     * @return 返回当前毫秒值，常用于设定时间等功能
     */
    fun currentMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 时间格式转换 yyyy-MM-dd HH:mm:ss --> yyyy年M月d日 HH:mm
     *
     * @param dateTime 时间字符串
     * @return String
     */
    fun toChineseDateTime(dateTime: String): String {
        var strDate = ""
        val sdf: SimpleDateFormat
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Parsing happens outside the try, so a ParseException reaches the caller. The try only
        // guards the formatting.
        val date = sdf.parse(dateTime)
        val currentTime = date.time //获取该时间的毫秒数
        try {

            Calendar.getInstance()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTime

            // M and d are unpadded, unlike the input's MM and dd.
            strDate = formatMillis(currentTime, "yyyy年M月d日 HH:mm")

        } catch (e: Exception) {
            Log.e("getTimeString", e.message)
        }

        return strDate
    }

    /**
     * 时间格式转换 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd HH:mm --> M-d HH:mm
     *
     * @param dateTime 时间字符串
     * @return String
     */
    @Throws(ParseException::class)
    fun toShortDateTime(dateTime: String): String {
        var strDate = ""
        val sdf: SimpleDateFormat
        // "yyyy-MM-dd HH:mm:ss" is 19 characters and "yyyy-MM-dd HH:mm" is 16, so anything over 18
        // takes the seconds pattern.
        if (dateTime.length > 18) {
            sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        } else {
            sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        }
        val date = sdf.parse(dateTime)
        val currentTime = date.time //获取该时间的毫秒数
        try {

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTime

            strDate = formatMillis(currentTime, "M-d HH:mm")

        } catch (e: Exception) {
            Log.e("getTimeString", e.message)
        }

        return strDate
    }

    /**
     * 时间格式转换 yyyy-MM-dd HH:mm  --> yyyy年M月d日 HH:mm
     *
     * @param dateTime 时间字符串
     * @return String
     */
    fun toChineseMinute(dateTime: String): String {
        var strDate = ""
        val sdf: SimpleDateFormat
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = sdf.parse(dateTime)
        val currentTime = date.time //获取该时间的毫秒数
        try {

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTime

            strDate = formatMillis(currentTime, "yyyy年M月d日 HH:mm")

        } catch (e: Exception) {
            Log.e("getTimeString", e.message)
        }

        return strDate
    }

    /**
     * 根据formatStr格式获取指定毫秒值的时间
     *
     * @param millis 将要转化的毫秒值
     * @param formatStr 时间格式化格式，例如 yyyy-MM-dd
     * @return 时间字符串
     */
    fun formatMillis(millis: Long, formatStr: String): String {
        return formatDate(Date(millis), formatStr)
    }

    /**
     * 根据formatStr格式获取指定的日期
     *
     * @param date     将要转化的日期
     * @param formatStr 时间格式化格式，例如 yyyy-MM-dd
     * @return 时间字符串
     */
    fun formatDate(date: Date, formatStr: String): String {
        val sdf = SimpleDateFormat(formatStr)
        return sdf.format(date)
    }

    /**
     * 获取日期theDay之后的days天时间
     *
     * @param theDay 特定时间 yyyy-MM-dd HH:mm
     * @param days   天数
     * @return 返回特定时间后指定的天数 yyyy-MM-dd
     */
    fun addDaysToDate(theDay: String, days: Int): String {
        // Input must include hours and minutes. The result drops the time of day.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm") //时分的
        val sdf_simple = SimpleDateFormat("yyyy-MM-dd") //天数
        val calendar = Calendar.getInstance()
        val date = sdf.parse(theDay)
        calendar.time = date
        val currentDay = calendar.get(Calendar.DATE)
        // Calendar is lenient by default, so the day overflows into the next month, e.g. day 30 of
        // a 31-day month plus 5 gives day 4 of the following month. A negative days value moves
        // backwards.
        calendar.set(Calendar.DATE, currentDay + days)
        return sdf_simple.format(calendar.time)
    }
}

package cn.com.elromex.utils

/**
 * Masks personal data for display: the kept characters stay, every other one becomes '*'.
 * A null value gives an empty string; a value too short to mask is shown as it is.
 */
object DataMaskUtils {

    /**
     * 手机号脱敏：138****5678（保留前3位和后4位）
     */
    fun maskPhoneNumber(phone: String?): String {
        return mask(phone, 3, 4)
    }

    /**
     * 身份证号脱敏：1101**********1234（保留前4位和后4位）
     */
    fun maskId(idCard: String?): String {
        return mask(idCard, 4, 4)
    }

    /**
     * 姓名脱敏：只显示最后一个字，例如 张三 -> *三
     */
    fun maskName(name: String?): String {
        return mask(name, 0, 1)
    }

    /**
     * 统一社会信用代码脱敏：保留前4位和后4位
     */
    fun maskCode(code: String?): String {
        return mask(code, 4, 4)
    }

    /**
     * 从18位统一社会信用代码中取出第3到第8位的登记管理机关行政区划码，
     * 例如 91110108MA01XXXX0X -> 110108；不足8位时返回空字符串
     */
    fun extractMiddleCode(creditCode: String?): String {
        if (creditCode == null || creditCode.length < 8) return ""
        return creditCode.substring(2, 8)
    }

    private fun mask(value: String?, head: Int, tail: Int): String {
        if (value == null) return ""
        if (value.length <= head + tail) return value
        val builder = StringBuilder(value.substring(0, head))
        for (i in 0 until value.length - head - tail) {
            builder.append('*')
        }
        builder.append(value.substring(value.length - tail))
        return builder.toString()
    }
}

/*
 * Checks typed input against fixed formats. Each isX method passes its pattern to matches, which
 * rejects null and requires the whole text to fit. isIdCardNumber also checks the birth month and
 * day ranges and a weighted checksum.
 */
package cn.com.elromex.utils

import java.util.regex.Pattern

/**
 * Format rules of the input fields. Each check takes the text as typed (callers strip spaces
 * themselves) and an empty text fails every check.
 */
object Validator {

    /**
     * 手机号：中国大陆11位手机号，1开头，第二位3-9，例如 13812345678
     */
    private val PHONE = Pattern.compile("^1[3-9]\\d{9}$")

    /**
     * 邮箱：name@domain.tld
     */
    private val EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /**
     * 密码：6-16位，必须同时包含字母和数字，可含常用符号，不含空格和汉字
     */
    private val PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[\\x21-\\x7E]{6,16}$")

    /**
     * 统一社会信用代码：18位，数字或大写字母（不含I、O、Z、S、V）
     */
    private val CREDIT_CODE = Pattern.compile("^[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}$")

    /**
     * 对公账户：8-30位数字
     */
    private val BANK_ACCOUNT = Pattern.compile("^\\d{8,30}$")

    /**
     * 金额：非负数，最多两位小数，例如 200、200.5、200.00
     */
    private val AMOUNT = Pattern.compile("^\\d+(\\.\\d{1,2})?$")

    /**
     * 身份证号码第1-17位的加权因子和校验码
     */
    private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val ID_CHECK_CODES = "10X98765432"

    fun isPhoneNumber(phone: String?): Boolean = matches(PHONE, phone)

    fun isEmail(email: String?): Boolean = matches(EMAIL, email)

    fun isValidPassword(password: String?): Boolean = matches(PASSWORD, password)

    fun isCreditCode(code: String?): Boolean = matches(CREDIT_CODE, code)

    fun isBankAccount(account: String?): Boolean = matches(BANK_ACCOUNT, account)

    fun isValidAmount(amount: String?): Boolean = matches(AMOUNT, amount)

    /**
     * 18位居民身份证号：前17位数字，出生日期有效，最后一位为校验码（数字或X，不分大小写）
     */
    fun isIdCardNumber(idCard: String?): Boolean {
        // Zero-based positions 10 to 13 hold the two-digit month and day of the birth date, and
        // each is only checked against a fixed range.
        if (idCard == null || !idCard.matches(Regex("^\\d{17}[0-9Xx]$"))) return false
        val month = idCard.substring(10, 12).toInt()
        val day = idCard.substring(12, 14).toInt()
        if (month !in 1..12 || day !in 1..31) return false
        var sum = 0
        for (i in 0 until 17) {
            sum += (idCard[i] - '0') * ID_WEIGHTS[i]
        }
        // The sum modulo 11 picks the expected check character, so a sum of 2 or of 13 gives index
        // 2, which is "X". A lowercase x is compared as X.
        return ID_CHECK_CODES[sum % 11] == idCard[17].uppercaseChar()
    }

    private fun matches(pattern: Pattern, text: String?): Boolean {
        // Pattern.matcher().matches() needs the entire text to fit, not just part of it.
        return text != null && pattern.matcher(text).matches()
    }
}

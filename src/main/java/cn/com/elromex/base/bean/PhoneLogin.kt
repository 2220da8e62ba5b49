/*
 * Pairs a phone number with its verification code for phone login.
 */
package cn.com.elromex.base.bean

data class  PhoneLogin (
        val phone: String,
        val verifyCode: String
)

/*
 * Carries a phone, password and confirmation, all mutable and non-null.
 */
package cn.com.elromex.base.bean

class ResetBean(
    var phone: String,
    var password: String,
    var confirmPassword: String
)

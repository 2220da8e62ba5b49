/*
 * Carries a phone number together with a use type string.
 */
package cn.com.elromex.base.bean

class VerifyBean(var phone: String, var useType: String)

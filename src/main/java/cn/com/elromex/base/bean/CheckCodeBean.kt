/*
 * Holds mutable msmCode, phone and useType strings, without data-class equality.
 */
package cn.com.elromex.base.bean

class CheckCodeBean(
        var msmCode: String, //验证码
        var phone: String,
        var useType: String)

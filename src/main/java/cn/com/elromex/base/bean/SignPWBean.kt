/*
 * Wraps a single mutable signing password, required at construction.
 */
package cn.com.elromex.base.bean

class SignPWBean (
    //签名密码
    var signPassword : String
)

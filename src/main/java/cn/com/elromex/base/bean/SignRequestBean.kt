/*
 * Five mutable string properties; as a plain class, not a data class, it gets no generated equals,
 * hashCode or toString.
 */
package cn.com.elromex.base.bean

class SignRequestBean(var orderNo: String,
                      var userId: String,
                      var name: String,
                      var idNo: String,
                      var version: String
)

/*
 * Holds a single mutable field, and as a plain class its instances compare by reference.
 */
package cn.com.elromex.base.bean

class UpdatePhoneBean(var newPhone: String)

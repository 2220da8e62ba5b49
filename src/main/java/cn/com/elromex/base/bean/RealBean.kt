/*
 * Plain mutable holder of two flags and two strings; as a regular class, equality is by reference.
 */
package cn.com.elromex.base.bean

class RealBean(var verify: Boolean, var notice: Boolean, var message: String, var warning: String)

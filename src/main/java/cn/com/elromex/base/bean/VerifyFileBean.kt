/*
 * Wraps a single sign file string in one mutable property.
 */
package cn.com.elromex.base.bean

class VerifyFileBean(var signFileStr: String)

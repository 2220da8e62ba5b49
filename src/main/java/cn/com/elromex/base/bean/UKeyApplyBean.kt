/*
 * Immutable data class holding a Boolean status and an Int type.
 */
package cn.com.elromex.base.bean

data class UKeyApplyBean(val status: Boolean, val type: Int)

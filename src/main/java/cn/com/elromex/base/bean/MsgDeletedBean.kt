/*
 * Pairs an integer count named left with a boolean status.
 */
package cn.com.elromex.base.bean

class MsgDeletedBean(var left: Int, var status: Boolean)

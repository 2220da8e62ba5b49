/*
 * Holds a remark tied to a contract and its initiator; instances compare by value.
 */
package cn.com.elromex.base.bean

data class ReasonBean(val contractId: String,
                      val initiatorId: String,
                      val remark: String)

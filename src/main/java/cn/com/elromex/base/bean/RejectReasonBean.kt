/*
 * Immutable value pairing contractId and userId with a remark string.
 */
package cn.com.elromex.base.bean

data class RejectReasonBean(
    val contractId: String,
    val userId: String,
    val remark: String,
)

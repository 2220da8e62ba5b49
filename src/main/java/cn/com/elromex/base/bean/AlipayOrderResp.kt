/*
 * Two-field data class whose defaults allow construction with no arguments.
 */
package cn.com.elromex.base.bean

data class AlipayOrderResp(
    val paymentNo: String = "",
    val htmlForm: String = "",
)

/*
 * Immutable payment result: code URL, message, payment and trade numbers, success flag and trade
 * state.
 */
package cn.com.elromex.base.bean

class PaymentState (
    val codeUrl: String,
    val msg: String,
    val paymentNo: String,
    val state: Boolean,
    val tradeNo: String,
    val tradeState: String
)

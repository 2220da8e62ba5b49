/*
 * Payment details for a package order; alipayOrderResp has no default and must always be given.
 */
package cn.com.elromex.base.bean

data class PackagePayOrder(
    val paymentNo: String = "",
    val timeStamp: String = "",
    val codeUrl: String = "",
    val tradeNo: String = "",
    val paySign: String = "",
    val alipayOrderResp:AlipayOrderResp,
    val prepayId: String = "",
    val nonceStr: String = ""
)

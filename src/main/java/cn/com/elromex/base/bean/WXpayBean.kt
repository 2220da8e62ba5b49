/*
 * Carries the fields of a payment order request, each with a default of empty string or zero.
 */
package cn.com.elromex.base.bean

import cn.com.elromex.prefs.UserPrefs

/**
 * As a data class, equals, hashCode and copy use all twelve fields.
 */
data class WXpayBean(
        //用户ID
        var accountId: String = "",
        //微信或支付宝条形码
        var authCode: String = "",
        //订单购买人的邮箱
        var buyerEmail: String = "",
        //订单购买人的名称
        var buyerName: String = "",
        //订单购买人的纳税人识别号
        var buyerTaxerNo: String = "",
        //优惠券ID
        var couponId: String = "",
        //下单支付方式
        var payWay: String = "",
        //产品ID
        var productId: String = "",
        //产品名
        var productName: String = "",
        //订单总金额
        var totalFee: Int = 0,
        //订单号
        var tradeNo: String = "",
        //订单类型
        var tradeType: String = ""
) {
    /**
     * Fills accountId from UserPrefs at construction time and presets payWay and tradeType to
     * "01"; other fields stay empty or zero.
     */
    constructor(flag: Int) : this(
            accountId = UserPrefs.accountId,
            authCode = "",
            buyerEmail = "",
            buyerName = "",
            buyerTaxerNo = "",
            couponId = "",
            payWay = "01",
            productId = "",
            productName = "",
            totalFee = 0,
            tradeNo = "",
            tradeType = "01"
    )
}

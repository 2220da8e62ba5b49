/*
 * Holds an order's fee figures as BigDecimal amounts, alongside coupon details, an optional seal
 * list and a status code.
 */
package cn.com.elromex.base.bean

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Only orderNo has a default and only sealList may be null, so callers must pass all other
 * properties.
 */
data class OrderFeeBean(
        val orderNo: String = "",
        val sealList: ArrayList<SealListItem>?,
        val totalPrice: BigDecimal,
        val couponFee: BigDecimal,
        val couponId: String,
        val couponMoney: BigDecimal,
        val couponName: String,
        val couponType: Int,
        val moreAvailable: BigDecimal,
        val originFee: BigDecimal, // 原价
        val moneyType: Int, // 金额类型
        val sendTips: String,
        val status: Int)

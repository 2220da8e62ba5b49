/*
 * Holds one renewal order: buyer, invoice, seal picture, status and fee fields, with money amounts
 * kept as BigDecimal.
 */
package cn.com.elromex.base.bean

import java.math.BigDecimal

/**
 * Most strings default to empty, but orderNo, both status fields, the picture fields,
 * invoiceStatus, couponType, couponFee and couponMoney must be passed; only totalFee and originFee
 * accept null.
 */
data class RenewOrderBean(
        val anyingPdfUrl: String = "",
        val buyerName: String = "",
        val buyerTaxerNo: String = "",
        val createTime: String = "",
        val esealYear: String = "",
        val gmtCreate: String = "",
        val invoicePath: String = "",
        val invoiceStatus: Int,
        val name: String = "",
        val orderNo: String,
        val orderStatus: String,
        val orderStatusDesc: String,
        val pictureName: String,
        val picturePath: String,
        val totalFee: BigDecimal?,
        val tradeState: String = "",
        val couponFee: BigDecimal,
        val couponId: String = "",
        val couponMoney: BigDecimal,
        val couponName: String = "",
        val couponType: Int,
        val originFee: BigDecimal?,
)

/*
 * Holds one package order as an immutable value, with its amounts, coupon, invoice and status
 * fields.
 */
package cn.com.elromex.base.bean

import java.math.BigDecimal

/**
 * Only the four BigDecimal amounts and couponType have no default, so every caller must pass them;
 * all other strings default to empty, and isDeleted and invoiceStatus default to 0. Time fields
 * are plain strings, and the generated equals, hashCode and copy cover every property.
 */
data class PackageOrderBean(
    val gmtModified: String = "",
    val orderNo: String = "",
    val amountPayable: BigDecimal,
    val couponFee: BigDecimal,
    val couponId: String = "",
    val couponMoney: BigDecimal,
    val couponName: String = "",
    val couponType: Int,
    val originFee: BigDecimal,
    val packageId: String = "",
    val fileCode: String = "",
    val orderStatus: String = "",
    val gmtCreate: String = "",
    val userId: String = "",
    val personName: String = "",
    val isDeleted: Int = 0,
    val signValidBeginTime: String = "",
    val invoiceInfoId: String = "",
    val signSum: String = "",
    val invoiceType: String = "",
    val paymentMethod: String = "",
    val id: String = "",
    val signValidEndTime: String = "",
    val dutyNo: String = "",
    val invoiceLink: String = "",
    val invoicePath: String = "",
    val invoiceStatus: Int = 0,
    val enterpriseName: String = "",
    val signPackageName: String = ""
)

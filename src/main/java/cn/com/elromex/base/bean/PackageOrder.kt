/*
 * Holds one package order as an immutable data class in which every field but amountPayable and
 * compactSignPackage has a default, so only those two must be passed when constructing it.
 */
package cn.com.elromex.base.bean

import java.math.BigDecimal

/**
 * The amount is a BigDecimal, which keeps decimal values exact. The time fields are plain strings.
 * The generated equals and copy cover all nineteen constructor fields.
 */
data class PackageOrder(
        val gmtModified: String = "",
        val orderNo: String = "",
        val amountPayable: BigDecimal,
        val packageId: String = "",
        val orderStatus: String = "",
        val compactSignPackage: CompactSignPackage,
        val gmtCreate: String = "",
        val userId: String = "",
        val personName: String = "",
        val isDeleted: Int = 0,
        val signValidBeginTime: String = "",
        val invoiceInfoId: String = "",
        val invoiceType: String = "",
        val paymentMethod: String = "",
        val id: String = "",
        val signValidEndTime: String = "",
        val dutyNo: String = "",
        val invoiceStatus: Int = 0,
        val enterpriseName: String = ""
)

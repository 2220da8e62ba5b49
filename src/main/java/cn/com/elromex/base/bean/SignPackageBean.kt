/*
 * Holds one package record as read-only values; price and onceSpare use BigDecimal, so decimal
 * amounts compare exactly.
 */
package cn.com.elromex.base.bean

import java.math.BigDecimal

data class SignPackageBean(
    val description: String,
    val gmtCreate: String,
    val gmtModified: String,
    val id: String,
    val isDeleted: Int,
    val name: String,
    val onceSpare: BigDecimal,
    val price: BigDecimal,
    val signSum: Int,
    val type: String,
    val userfulLife: Int
)

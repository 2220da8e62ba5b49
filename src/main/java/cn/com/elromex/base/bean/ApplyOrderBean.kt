/*
 * Holds one order's details as an immutable value: amounts, coupon, invoice, picture and status
 * fields, plus its list of seal items, and it can be passed through Java serialization.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Every String field defaults to empty, but couponMoney, couponType and sealList have no defaults,
 * so every constructor call must supply them. equals, hashCode and copy cover all fields,
 * including the list. Serializing succeeds only if each SealListItem in sealList is itself
 * serializable; otherwise Java serialization throws NotSerializableException.
 */
data class ApplyOrderBean(val agentName: String = "",
                          val anyingPdfUrl: String = "",
                          val applyOrg: String = "",
                          val buyerName: String = "",
                          val buyerTaxerNo: String = "",
                          val couponFee: String = "",
                          val couponId: String = "",
                          val couponMoney: java.math.BigDecimal,
                          val couponName: String = "",
                          val couponType: Int,
                          val moreAvailable: String = "",
                          val moneyType: String = "",
                          val createTime: String = "",
                          val invoiceStatus: String = "",
                          val invoicePath: String = "",
                          val name: String = "",
                          val orderNo: String = "",
                          val orderStatus: String = "",
                          val orderStatusDesc: String = "",
                          val orderType: String = "",
                          val orderTypeDesc: String = "",
                          val pictureName: String = "",
                          val picturePath: String = "",
                          val originFee: String = "",
                          val totalFee: String = "",
                          val sendTips: String = "",
                          val status: String = "",
                          val totleEseal: String = "",
                          val tradeState: String = "",
                          val sealList: List<SealListItem>) : Serializable

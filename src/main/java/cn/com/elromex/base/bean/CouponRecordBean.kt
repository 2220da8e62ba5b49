/*
 * Carries one coupon record, with money amounts as BigDecimal and fields such as couponType,
 * moneyType and status as plain Ints. It implements Serializable, so it can be passed whole
 * between components. choose is its only var, so it is the one field that can change after
 * construction. It is not a data class, so equality is by identity.
 */
package cn.com.elromex.base.bean

import java.io.Serializable
import java.math.BigDecimal

class CouponRecordBean(val accountName: String,
                       val accountNumber: String,
                       val availableDay: Int,
                       val batchNumber: String,
                       val couponMoney: BigDecimal,
                       val couponName: String,
                       val couponNumber: String,
                       val couponType: Int,
                       val createTime: String,
                       val discount: Int,
                       val id: String,
                       val moneyType: Int,
                       val moreAvailable: BigDecimal,
                       val productCodeList: List<Int>,
                       val receiveTime: String,
                       val sendTips: String,
                       val status: Int,
                       val userId: String,
                       var choose: Boolean) : Serializable

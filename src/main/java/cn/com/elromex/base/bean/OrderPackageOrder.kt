package cn.com.elromex.base.bean

import java.math.BigDecimal

/**
 * 订单套餐实体类
 */
data class OrderPackageOrder(
    val primaryAccountUserId:kotlin.String="",
    val gmtModified:kotlin.String="",
    val orderNo:kotlin.String="",
    val amountPayable: BigDecimal,
    val packageId:kotlin.String="",
    val packagePrice: BigDecimal,
    val orderStatus:kotlin.String="",
    val gmtCreate:kotlin.String="",
    val userId:kotlin.String="",
    val personName:kotlin.String="",
    val identityNum:kotlin.String="",
    val packageSignSum:Int=0,
    val isDeleted:Int=0,
    val signValidBeginTime:kotlin.String="",
    val invoiceInfoId:kotlin.String="",
    val invoiceType:kotlin.String="",
    val paymentMethod:kotlin.String="",
    val id:kotlin.String="",
    val packageName:kotlin.String="",
    val signValidEndTime:kotlin.String="",
    val dutyNo:kotlin.String="",
    val enterpriseName:kotlin.String=""

)

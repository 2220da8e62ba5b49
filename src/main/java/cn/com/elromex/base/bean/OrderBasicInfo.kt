package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * 订单基本信息
 */
data class OrderBasicInfo(
        val orderType: String = "",
        val createUserId: String = "",
        val finishTime: String = "",
        val orderNo: String = "",
        val orderId: String = "",
        val orderCreateTime: String = "",
        val orderStatusDesc: String = "",
        val orderStatus: String = "",
        val remark: String = "",
        val belongOrganization: String = "",
        val linkman: String = "",
        val orderTypeDesc: String = "",
        val auditTime: String = "",
        val createUser: String = "",
        val orderApplyTime: String = ""
) : Serializable

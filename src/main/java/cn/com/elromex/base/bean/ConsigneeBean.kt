package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * 收件人实体属性bean
 * */
class ConsigneeBean(
    val name: String, val phoneNumber: String, val idNo: String,
    val city: String, val province: String, val addrDetail: String
) : Serializable

/*
 * Carries a personal order's agent and signer identity, address, delivery method and certificates,
 * with each string field defaulting to empty.
 */
package cn.com.elromex.base.bean

/**
 * certificateList has no default and is nullable, so callers must pass it, possibly as null.
 */
data class  PersonalOrderInfo (
    val agentCertificateNumber: String ="",  // 经办人证件号码
    val orderType: String="",  // 订单类型
    val orderNo: String="", //订单编号
    val personCertificateNumber: String="", // 签署人证件号码
    val city: String="",
    val agentContactNumber: String="", //经办人手机号码
    val agentCertificateType: String="", //经办人证件类型
    val agentName: String="", //经办人姓名
    val personName: String="", //签署人姓名
    val province: String="",
    val detailAddress: String="", //用户地址信息
    val deliveryWay: String="", //快递方式
    val certificateList: List<CertificateListItem>?,
    val personCertificateType: String="" //证件类型
)

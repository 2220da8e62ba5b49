/*
 * Holds a personal order's agent, signer, address, delivery and certificate fields, the same as
 * PersonalOrderInfo plus step and esealYear.
 */
package cn.com.elromex.base.bean

/**
 * Only certificateList, which may be null, and esealYear have no default and must be passed.
 */
data class  PersonalOrder (
    val agentCertificateNumber: String ="",
    val orderType: String="",
    val orderNo: String="",
    val personCertificateNumber: String="",
    val city: String="",
    val agentContactNumber: String="",
    val agentCertificateType: String="",
    val agentName: String="",
    val personName: String="",
    val province: String="",
    val detailAddress: String="",
    val deliveryWay: String="",
    val certificateList: List<CertificateListItem>?,
    val personCertificateType: String="",
    val step: String="",
    val esealYear: String
)

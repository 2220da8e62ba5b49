/*
 * Holds one enterprise order's recipient, address, client type, seal year and step values, plus an
 * optional list of certificates.
 */
package cn.com.elromex.base.bean

/**
 * Every string defaults to empty, but certificateList has no default, so each construction must
 * pass it, null included.
 */
data class EnterpriseOrder(
    val recipientPhone: String = "",
    val orderNo: String = "",
    val city: String = "",
    val uniformCreditCode: String = "",
    val recipientCertificateNumber: String = "",
    val clientType: String = "",
    val province: String = "",
    val recipientCertificateType: String = "",
    val district: String = "",
    val recipient: String = "",
    val detailAddress: String = "",
    val enterpriseName: String = "",
    val esealYear: String = "",
    val step: String = "",
    val certificateList: List<CertificateListItem>?,
)

/*
 * Order submission payload in which every string defaults to empty, so callers can set only the
 * fields they need.
 */
package cn.com.elromex.base.bean

/**
 * certificateList has no default and may be null, so every constructor call must pass it.
 */
data class SubmitCOrder(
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
    val certificateList: List<CertificateListItem>?
)

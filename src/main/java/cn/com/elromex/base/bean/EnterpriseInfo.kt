package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * 企业信息
 */
data class EnterpriseInfo(
    val uniformCreditCode: String = "",
    val legalPersonCertificateType: String = "",
    val enterpriseName: String = "",
    val legalPersonCertificateNumber: String = "",
    val legalPersonCertificateTypeDesc: String = "",
    val legalPersonName: String = "",
) : Serializable

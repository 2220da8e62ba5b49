/*
 * Serializable order aggregate: buyer strings default to empty, nested info objects are required,
 * and three lists may be null.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Java serialization of this class fails at runtime unless every nested type is itself
 * serializable.
 */
data class PersonUkeyOrder(
    val buyerTaxerNo: String = "",
    val buyerName: String = "",
    val invoiceFileCode: String = "",
    val enterpriseInfo: EnterpriseInfo,
    val orderBasicInfo: OrderBasicInfo,
    val esealInfoList: List<EsealInfoListItem>?,
    val orderAcceptInfo: OrderAcceptInfo,
    val pobOrderPersonalRespVO: PobOrderPersonalRespVO,
    val certificateList: List<CertificateListItem>?,
    val ukeySignList: List<UkeySignBean>?
) : Serializable

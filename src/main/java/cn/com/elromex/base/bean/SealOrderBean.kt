/*
 * Holds one seal order: its identifiers, enterprise and legal person details with document
 * pictures, recipient contact and an optional address.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Strings default to empty rather than null; userAddress has no default, so every call must pass
 * it, even as null.
 */
data class SealOrderBean(
    val businessLicensePic: String = "",
    val legalMan: String = "",
    val recipientPhone: String = "",
    val orderNo: String = "",
    val orderId: String = "",
    val userAddress: UserAddress?,
    val creditCode: String = "",
    val legalPersonIdentityCardFrontPic: String = "",
    val legalCertificateNo: String = "",
    val legalCcertificateTypeDesc: String = "",
    val recipient: String = "",
    val legalPersonIdentityCardBackPic: String = "",
    val enterpriseName: String = "",
    val legalCcertificateType: String = ""
) : Serializable

/*
 * Holds one person's name, newTag, certificate number and certificate type with its description;
 * Serializable, each field defaulting to an empty string.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

data class PobOrderPersonalRespVO(
    val personName: String = "",
    val newTag: String = "",
    val personCertificateNumber: String = "",
    val personCertificateTypeDesc: String = "",
    val personCertificateType: String = "",
) : Serializable

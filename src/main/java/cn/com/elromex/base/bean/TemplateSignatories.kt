/*
 * Serializable data class for one signatory's names, contact, ids, serial number and integer
 * settings.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * ones is the only nullable property.
 */
data class TemplateSignatories (
    val assignation: Int,
    val fillIn: Int,
    var name: String,
    var ones: ArrayList<Ones>?,
    var serialNumber: Int,
    val sign: Int,
    var signContact: String,
    var signName: String,
    var signatoryId: String
): Serializable

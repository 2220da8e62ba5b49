/*
 * Mutable, serializable data holder whose 21 properties are all nullable and default to null, so
 * an instance can be built empty and filled in field by field.
 */
package cn.com.elromex.base.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 * Being a data class, equals, hashCode and copy compare all 21 properties; money uses BigDecimal
 * so amounts stay exact rather than rounded as with floating point.
 */
data class PublicTransferResult(
        var bankCard: String? = null,
        var bankName: String? = null,
        var bankNumber: String? = null,
        var bankSubName: String? = null,
        var cardNumber: String? = null,
        var city: String? = null,
        var companyName: String? = null,
        var createUser: String? = null,
        var creditCode: String? = null,
        var id: String? = null,
        var isDeleted: Int? = null,
        var isMakeMoney: String? = null,
        var legalName: String? = null,
        var linkmanName: String? = null,
        var money: BigDecimal? = null,
        var province: String? = null,
        var status: String? = null,
        var step: Int? = null,
        var tel: String? = null,
        var updateUser: String? = null,
        var userId: String? = null
) : Serializable

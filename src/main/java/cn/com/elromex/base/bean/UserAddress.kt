/*
 * Serializable, immutable address record in which every field has a default, so the no-argument
 * constructor gives empty strings and addressType zero.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Data-class equality compares all thirteen fields, including id and both timestamps.
 */
data class UserAddress(
    val gmtModified: String = "",
    val addressType: Int = 0,
    val postcode: String = "",
    val cityId: String = "",
    val disName: String = "",
    val gmtCreate: String = "",
    val accountId: String = "",
    val cityName: String = "",
    val detailedAddress: String = "",
    val proId: String = "",
    val disId: String = "",
    val id: String = "",
    val proName: String = ""
) : Serializable

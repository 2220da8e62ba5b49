/*
 * Serializable seal list entry whose only required field is sealPrice, a BigDecimal; every other
 * field defaults to an empty string.
 */
package cn.com.elromex.base.bean

import java.io.Serializable
import java.math.BigDecimal

data class SealListItem(
    val esealYear: String = "",
    val sealName: String = "",
    val sealValidDateEnd: String = "",
    val sealId: String = "",
    val sealPrice: BigDecimal,
    val sealTypeDesc: String = "",
    val pictureCode: String = "",
    val sealValidDateStart: String = "",
    val sealType: String = "",
    val sealUrl: String = ""
):Serializable

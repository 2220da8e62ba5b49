/*
 * Serializable data class pairing an accessory code with its page total.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

data class CompactAccessoryInfoReqDTO(
    var compactAccessoryCode: String,
    var pageTotal: Int
) : Serializable

/*
 * A province's proId and proName, both defaulting to empty strings when omitted.
 */
package cn.com.elromex.base.bean

data class ProvinceItem (
    val proId: String = "",
    val proName: String = ""
)

/*
 * Holds one district's id and name with its city's id; every field defaults to empty.
 */
package cn.com.elromex.base.bean

data class DistrictItem(
        val disId: String = "",
        val disName: String = "",
        val cityId: String = ""

)

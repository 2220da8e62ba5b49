/*
 * Holds cityName, proId and cityId strings, each defaulting to empty.
 */
package cn.com.elromex.base.bean

data class CityItem(
    val cityName: String = "",
    val proId: String = "",
    val cityId: String = ""
)

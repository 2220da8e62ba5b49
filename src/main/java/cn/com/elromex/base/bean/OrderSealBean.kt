/*
 * Holds a seal's type and picture details, all as strings.
 */
package cn.com.elromex.base.bean

/**
 * Every field has a default, so no-argument construction works.
 */
data class OrderSealBean(
    val esealType: String = "",
    val picturePath: String = "",
    val esealTypeDesc: String = "",
    val pictureHeight: String = "",
    val sealId: String = "",
    val pictureOrigin: String = "",
    val pictureFlag: String = "",
    val pictureCode: String = "",
    val pictureOriginDesc: String = "",
    val pictureName: String = "",
    val pictureWidth: String = ""
)

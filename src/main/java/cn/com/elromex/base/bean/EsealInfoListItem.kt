/*
 * Holds one seal entry as an immutable, serializable value, with every property defaulting to an
 * empty string, zero or false so it can be built without arguments.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Equality and copy cover every property, including selected, so marking an item selected means
 * copy(selected = true) and yields an item unequal to the original.
 */
data class EsealInfoListItem(
        val esealType: String = "",
        val picturePath: String = "",
        val esealTypeDesc: String = "",
        val pictureHeight: Int = 0,
        val orderNo: String = "",
        val esealStatusDesc: String = "",
        val pictureOriginDesc: String = "",
        val esealStatus: String = "",
        val pictureName: String = "",
        val issuer: String = "",
        val bizValidStart: String = "",
        val esealId: String = "",
        val creditCode: String = "",
        val orderEsealId: String = "",
        val pictureId: String = "",
        val pictureOrigin: String = "",
        val pictureFlag: String = "",
        val pictureCode: String = "",
        val bizValidEnd: String = "",
        val pictureWidth: Int = 0,
        val picturePattern: String = "",
        val selected: Boolean = false,//是否选中
) : Serializable

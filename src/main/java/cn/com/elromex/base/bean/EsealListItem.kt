/*
 * Holds one seal list entry as a data class whose fields are all strings except the nullable
 * integer list renewTimeArray, with empty-string defaults; implementing Serializable lets
 * instances go through Java serialization.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Because renewTimeArray has no default, every constructor call must pass it, even as null. The
 * var fields (type, type description, picture name, path, width and height) can be changed after
 * construction, and the rest stay fixed.
 */
data class EsealListItem(
        var esealTypeDesc: String = "", //印章类型描述
        val pictureOriginDesc: String = "",
        var pictureName: String = "",
        val bizValidStart: String = "",
        val vid: String = "",
        val renewalTime: String = "",
        val esealId: String = "", //印章id
        val esealYear: String = "",
        val productionDate: String = "", //开始时间
        val pictureOrigin: String = "",
        val productionStatusDesc: String = "", //状态描述
        val pictureFlag: String = "",
        val pictureCode: String = "",
        val productionStatus: String = "",
        val bizValidEnd: String = "", //截止时间
        var pictureWidth: String = "",
        val renewTimeArray: List<Int>?,
        var esealType: String = "",
        var picturePath: String = "",
        val orderEsealSurrogateKey: String = "",
        var pictureHeight: String = "",
        val esealStatusDesc: String = "",
        val esealStatus: String = "",
        val productStatus: String = "",
        val linkmanName: String = "",
        val gmtCreate: String = "",
        val userOperatorId: String = "",
        val pictureType: String = ""
) : Serializable

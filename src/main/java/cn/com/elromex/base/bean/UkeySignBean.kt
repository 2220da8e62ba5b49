/*
 * Mutable, Serializable record of seal and picture fields, where every constructor argument is
 * required and non-null.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Picture width and height stay strings, and only picType and renewalTime are Int values.
 */
class UkeySignBean(
    var esealBizValidEnd: String,
    var esealBizValidStart: String,
    var esealType: String,
    var esealTypeDesc: String,
    var esealYear: String,
    var picType: Int,
    var pictureCode: String,
    var pictureFlag: String,
    var pictureHeight: String,
    var pictureName: String,
    var pictureOrigin: String,
    var pictureOriginDesc: String,
    var picturePath: String,
    var pictureWidth: String,
    var renewalTime: Int,
    var sealId: String
) : Serializable

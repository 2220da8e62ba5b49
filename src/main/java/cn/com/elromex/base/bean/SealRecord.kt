/*
 * Holds one seal record in mutable, serializable fields, and getSignRecord builds a SignRecord
 * from only its picture, signature, validity and creation fields. Account, user, seal status and
 * order fields stay behind.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Because every property is a var, equals and hashCode change when any field is changed.
 */
data class SealRecord(
    var accountId: String,
    var esealStatus: String,
    var esealStatusDesc: String,
    var orderNo: String,//签署服务订单号
    var orderStatus: String,
    var orderStatusDesc: String,
    var pictureCode: String,
    var pictureId: String,
    var bdcescEsealPictureId: String,
    var signatureFilePath: String,//云签章图片地址
    var signatureHeight: Int,
    var signatureName: String,
    var signatureStatus: String,
    var signatureStatusDesc: String,
    var signatureType: String,
    var signatureTypeDesc: String,
    var signatureWidth: Int,
    var userId: String,
    var validEnd: String,
    var validStart: String,
    var gmtCreate: String
) : Serializable {
    fun getSignRecord(): SignRecord {
        // Arguments are passed by position, so they must follow SignRecord's constructor order;
        // swapping two String fields still compiles but mixes values.
        return SignRecord(
            pictureCode,
            pictureId,
            bdcescEsealPictureId,
            signatureFilePath,
            signatureHeight,
            signatureName,
            signatureStatus,
            signatureStatusDesc,
            signatureType,
            signatureTypeDesc,
            signatureWidth,
            validEnd,
            validStart,
            gmtCreate
        )
    }
}

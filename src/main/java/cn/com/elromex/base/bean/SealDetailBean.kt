/*
 * Mutable signature picture record: each property is a var without default, so all twelve must be
 * passed at construction.
 */
package cn.com.elromex.base.bean

data class SealDetailBean(
    var pictureCode: String,
    var pictureData: String,
    var pictureData64: String,
    var pictureId: Int,
    var signatureFilePath: String,
    var signatureHeight: Int,
    var signatureName: String,
    var signatureStatus: String,
    var signatureStatusDesc: String,
    var signatureType: Int,
    var signatureTypeDesc: String,
    var signatureWidth: Int
)

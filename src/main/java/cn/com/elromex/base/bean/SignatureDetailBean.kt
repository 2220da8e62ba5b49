/*
 * Holds one signature picture's details, all as strings: raw and Base64 data, file path, width,
 * height, and status and type values with descriptions.
 */
package cn.com.elromex.base.bean

class SignatureDetailBean(
    var pictureCode: String,
    var pictureData: String,
    var pictureData64: String,
    var pictureId: String,
    var signatureFilePath: String,
    var signatureHeight: String,
    var signatureName: String,
    var signatureStatus: String,
    var signatureStatusDesc: String,
    var signatureType: String,
    var signatureTypeDesc: String,
    var signatureWidth: String)

/*
 * Mutable data class carrying a signature's mode, size, picture references, naming and session
 * token.
 */
package cn.com.elromex.base.bean

data class AddSignBean(
    var createMode: Int,
    var width: Int,
    var height: Int,
    var pictureDataTmpId: String,
    var signatureFilePath: String,
    var signatureName: String,
    var signatureType: String,
    var ucSessionToken:String
)

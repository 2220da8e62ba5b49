/*
 * Mutable data class holding a seal's name, size and picture references.
 */
package cn.com.elromex.base.bean

data class AddSealBean(
    var cloudSealName: String,
    var height: Int,
    var width: Int,
    var pictureDataTmpId: String,
    var signatureFilePath: String
)

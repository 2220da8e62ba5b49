/*
 * Carries one signature request: the signer, seal and file ids, the page range, the X/Y position,
 * and an image given as a URL or Base64 text.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

data class SignatureBean(
    var compactId: String = "",
    var signName: String = "",
    var identityNum: String = "",
    var compactFileId: String = "",
    var compactFileCode: String = "",
    var sealId: String = "",
    var sealType: String = "",
    var signatoryId: String = "",
    var signatureMethod: String = "01",//签署方式
    var signatureDirection: String = "", //签署顺序
    var signatureStartPage: Int, //开始页
    var signatureEndPage: Int, //结束页
    var coverPageNum: Int, //骑缝章首页
    var signatureCoordinateX: Double, //横坐标
    var signatureCoordinateY: Double, //纵坐标
    var imageUrl: String,
    var pictureBase64Str: String=""
) :Cloneable, Serializable{
    /**
     * Shallow copy through Object.clone; every field is a string or number, so reassigning a field
     * on the copy leaves the original bean unchanged.
     */
    public override fun clone(): SignatureBean =super.clone() as SignatureBean
}

package cn.com.elromex.base.bean

import java.io.Serializable

/**
 *
 *     desc   : 文件签名记录
 */
data class SignRecord(
        var pictureCode: String,// 原始图片code
        var pictureId: String,//告警锁图片ID
        var bdcescEsealPictureId: String,
        var signatureFilePath: String,//签名图片地址
        var signatureHeight: Int,//印章高度
        var signatureName: String,//签手名称
        var signatureStatus: String,//状态名称
        var signatureStatusDesc: String,//状态说明
        var signatureType: String,//签名类型
        var signatureTypeDesc: String, //签名类型描述
        var signatureWidth: Int,
        var validEnd: String,//有效截至时间
        var validStart: String,//有效开始时间
        var gmtCreate: String //创建时间
) :
        Serializable

/*
 * Holds a custom seal picture tied to an order and to the signer's certificate.
 */
package cn.com.elromex.base.bean

/**
 * Every field defaults to an empty string, so construction with no arguments works; picture width
 * and height are kept as text.
 */
data class SignDefinedBean(
    val orderId: String = "",
    //订单编号
    val orderNo: String = "",
    //证件号码
    val personalCertificateNo: String = "",
    //证件类型
    val personalCertificateType: String = "",
    //自定义图片ID
    val pictureDataTmpId: String = "",
    //图片高度
    val pictureHeight: String = "",
    //图片路径
    val picturePath: String = "",
    //图片宽度
    val pictureWidth: String = "",
    //印章名称
    val sealName: String = "",
    //印章类型
    val sealType: String = ""
)

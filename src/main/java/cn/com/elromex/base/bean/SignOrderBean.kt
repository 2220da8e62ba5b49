/*
 * Serializable order record with the signer's identity documents and delivery recipient.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * userAddress is nullable with no default, so it must always be passed, unlike the string fields,
 * which default to empty.
 */
data class SignOrderBean (
    val userAddress: UserAddress?,
    //个人证件号码
    val personalCertificateNo: String = "",
    val recipientPhone: String = "",
    val orderNo: String = "",
    //身份证件正面照
    val identityCardFrontPic: String = "",
    //订单ID
    val orderId: String = "",
    //接收人（个人）
    val recipient: String = "",
    //签署方名称（个人名称或企业名称）
    val personalName: String = "",
    //身份证件反面照
    val identityCardBackPic: String = "",
    //个人证件类型
    val personalCertificateType: String = ""
): Serializable

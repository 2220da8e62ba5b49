package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Serializable, so every SignatureBean in the list must also be Serializable or Java serialization
 * fails. All fields are non-null with no defaults, so each must be given at construction.
 */
data class SignPack(
        /**
         * 合同id
         * compactId
         * 是否云签章
         * isCloudSignature
         * 用户id
         * targetUserId
         * 是否密钥签名
         * isKeySignature
         * 账号
         * accountNumber
         * 机构id
         * orgId
         * 签名密码
         * signPassword
         * 电话
         * phone
         * 短信
         * signSms
         * 设备Id
         * signDeviceId
         */
        var compactId: String,
        var isCloudSignature: Int,
        var targetUserId: String,
        var isKeySignature: String,

        var accountNumber: String,
        var orgId: String,
        var signPassword: String,
        var phone: String,
        var signSms:String,
        var signDeviceId:String,
        //签章信息集合
        var compactFieldSignatureInfoList:MutableList<SignatureBean>

) : Serializable

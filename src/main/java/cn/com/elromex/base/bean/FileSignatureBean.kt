package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * 数字文件签名信息
 */
class FileSignatureBean( var certificateAuthority:String, var isSealCertificate:Boolean, var isSignatureCertificate:Boolean,
                         var isTimestampCertificate:Boolean, var sealCode:String, var signDate:String, var signer:String, var timestamp:String):Serializable{


}

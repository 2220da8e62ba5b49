/*
 * Holds one signatory's handling details; SignatoryInfoDetail keeps a list of these in
 * signatoryList.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Any property added here must also be serializable, or serializing an instance fails.
 */
data class SignatoryDetail(var handleMethod: String,  //办理方式
                           var identityNum: String,   //身份证号码
                           var operatorContact: String, //经办人联系方式
                           var operatorName: String,   //    经办人
                           var serialNumber: Int,    //顺序
                           var userId: String):Serializable  //用户ID

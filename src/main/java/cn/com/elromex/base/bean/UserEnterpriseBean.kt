/*
 * Holds one enterprise account's profile in a Serializable data class with no logic of its own.
 * Every property is a mutable var with a non-null type, so each value must be supplied at
 * construction.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Being a data class, it derives equals, hashCode, toString and copy from all these constructor
 * properties, including the nested deliveryAddress. Java serialization also writes that nested
 * DeliveryAddress, so that type must be serializable too, or writing the object throws
 * NotSerializableException.
 */
data class UserEnterpriseBean(var accountId: String,
                              var accountNo: String,
                              var bioassayed: Int,
                              var businessLicensePic: String,
                              var compactDownloadValidate: Int,
                              var deliveryAddress: DeliveryAddress,
                              var enterpriseCertificateNo: String,//统一社会信用代码
                              var enterpriseEmail: String,//企业邮箱
                              var enterpriseId: String,
                              var enterpriseName: String,
                              var headImageUrl: String,
                              var isMail: Int,
                              var isShortMessage: Int,
                              var isSignPassword: Boolean,
                              var legalCertificateType: String,//证件类型
                              var legalCertificateNo: String,
                              var legalName: String,
                              var legalPersonIdentityCardBackPic: String,
                              var legalPersonIdentityCardFrontPic: String,
                              var linkManName: String,
                              var linkManPhone: String,
                              var realNameAuthenticationFlag: Int,
                              var receptionAddress: String,
                              var signAbortDay: Int,
                              var userGrade: String,
                              var vaildAbortDay: Int,
                              var wxBinded: Int) : Serializable {

}

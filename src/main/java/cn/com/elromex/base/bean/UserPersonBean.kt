/*
 * Holds a user's account and profile fields as a mutable data class, with equals, hashCode and
 * copy covering every field.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Java serialization of an instance also needs DeliveryAddress to be Serializable, or writing it
 * throws NotSerializableException.
 */
data class UserPersonBean(
    var accountId: String,
    var accountNo: String,
    var bioassayed: Int,
    var certificationStatus: String,
    var compactDownloadValidate: Int,
    var deliveryAddress: DeliveryAddress,
    var email: String,
    var headImageUrl: String,
    var identityCard: String,
    var isMail: Int,
    var isShortMessage: Int,
    var isSignPassword: Boolean,
    var personalId: String,
    var phone: String,
    var realName: String,
    var realNameAuthenticationFlag: Int,
    var receptionAddress: String,
    var signAbortDay: Int,
    var vaildAbortDay: Int,
    var wxBinded: Int
) : Serializable

/*
 * Carries one signing request's inputs, mostly as strings, plus a list of field entries to sign.
 */
package cn.com.elromex.base.bean

/**
 * Not a data class, so two instances are equal only when they are the same object.
 */
class SignatureFieldBean(
    var accountNumber: String,
    var compactId: String,
    var compactSponsorId: String,
    var isKeySignature: String,
    var isSignatoryCloudSignature: String,
    var orgId: String,
    var signPassword: String,
    var userId: String,
    var phone: String,
    var signSms: String,
    var signDeviceId: String,
    var compactFieldInfoList: ArrayList<SignatureBean>,
    var skipCheckSignPassword: String
)

/*
 * Mutable holder for the phone, client, channel, password, SMS code and use-type strings.
 */
package cn.com.elromex.base.bean

class PersonBean(
    var phoneNo: String,
    var clientId: String,
    var channelCode: String,
    var password: String,
    var smsVerificationCode: String,
    var useType: String
) {

}

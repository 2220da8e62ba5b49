/*
 * Carries enterprise name, contact, phone, login password, SMS code, use type, client id, channel
 * code and email as mutable Strings with no defaults, so every value must be given when it is
 * constructed.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

class ComponyBean(
    var enterpriseName: String,             // 企业名称
    var linkManName: String,                // 联系人姓名
    var phoneNo: String,                    // 手机号
    var password: String,                   // 登录密码
    var smsVerificationCode: String,        // 短信验证码
    var useType: String,                   // 使用类型
    var clientId: String,                   // 客户端唯一Id
    var channelCode: String,                // 渠道编码
    var enterpriseEmail: String,             // 邮箱
) : Serializable

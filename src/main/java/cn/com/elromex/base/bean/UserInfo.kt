/*
 * Holds a user's access token, password-retry counters and account identity with a list of
 * enterprises, declared Serializable so it travels as one object.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy() use every field here, and only ucSessionToken may
 * be null.
 */
data class UserInfo(
    var accessToken: String,//token
    var passwordErrorTimes: Int,//密码输入错误次数
    var allowPasswordErrorTimes: Int,//允许输入次数
    var freezetime: Int,//冻结时长
    var needVerCode: Boolean,//是否需要修改验证码登录
    var userType: String,
    var ucSessionToken: String?,
    var realNameAuthenticationFlag: Int,
    var extEnterpriseName: String,
    var loginName: String,
    var accountId: String,
    var accountPhone: String,
    var userId: String,
    var masterAccountFlag: String,//是否主账号
    var masterAccountRealNameAuthenticationFlag: String,
    var currentAccountUserType: String,
    var currentPersonalIdOrEnterpriseId: String,//当前id
    var enterpriseInfoList : List<EnterpriseBean>,
): Serializable

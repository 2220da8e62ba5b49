/*
 * Holds one user's account record: an access token, password-error counts, a freeze time, a
 * verification-code flag, identity fields and EnterpriseBean entries.
 */
package cn.com.elromex.base.bean

/**
 * All sixteen properties are non-null vars, so every value must be supplied when the object is
 * built; equals, hashCode and copy cover all of them.
 */
data class NewUser(
        var accessToken: String,
        var passwordErrorTimes: Int,
        var allowPasswordErrorTimes: Int,
        var freezetime: Int,
        var needVerCode: Boolean,
        var userType: String,
        var realNameAuthenticationFlag: Int,
        var extEnterpriseName: String,
        var loginName: String,
        var accountId: String,
        var userId: String,
        var masterAccountFlag: String,
        var masterAccountRealNameAuthenticationFlag: String,
        var currentAccountUserType: String,
        var currentPersonalIdOrEnterpriseId: String,
        var enterpriseInfoList:List<EnterpriseBean>
)

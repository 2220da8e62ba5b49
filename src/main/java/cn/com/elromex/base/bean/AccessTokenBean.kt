/*
 * Same fields as AccessToken, except realNameFlag is an Int rather than a String.
 */
package cn.com.elromex.base.bean

data class AccessTokenBean(

    var access_name: String,

    var access_token: String,

    var access_type: String,

    var certificateNo: String,

    var creditCode: String,

    var organizationId: String,

    var realNameFlag: Int
)

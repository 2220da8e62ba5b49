/*
 * Holds an access token plus identity fields as mutable strings, realNameFlag included.
 */
package cn.com.elromex.base.bean

data class AccessToken(

    var access_name: String,

    var access_token: String,

    var access_type: String,

    var certificateNo: String,

    var creditCode: String,

    var organizationId: String,

    var realNameFlag: String
)

/*
 * Holds a user's ID, type and real-name authentication flag, all required and read-only.
 */
package cn.com.elromex.base.bean

data class WebUserinfo(

        val userId: String,

        val userType: String,

        val realNameAuthenticationFlag: Int
)

/*
 * Data class of login credentials plus client id and security-code pair.
 */
package cn.com.elromex.base.bean

data class LoginBean(var account: String,var password:String,var clientId:String,var securityCode:String,var securityCodeId:String)

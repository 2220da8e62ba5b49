/*
 * One identity entry; IdentityOnesBean holds a mutable list of these.
 */
package cn.com.elromex.base.bean

class IdentityOneBean(var id: String,var idName:String,var userType:String)

/*
 * Serializable account record whose every field defaults to an empty string.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

data class Ones(val accountNumber: String = "", val id: String = "", val idName: String = "", val userId: String = "", val userType: String = ""):Serializable

/*
 * Data class pairing compactId with signTime; equals and hashCode compare both strings.
 */
package cn.com.elromex.base.bean

data class SignResultBean(var compactId: String, var signTime: String)

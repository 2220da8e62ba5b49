/*
 * Immutable data record whose equality and copy cover all four fields.
 */
package cn.com.elromex.base.bean

data class UpdateBean(val appDownloadUrl: String, val doForce: Boolean, val versionCode: String, val versionDesc: String)

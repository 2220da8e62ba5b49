/*
 * Immutable data class for one template's id, theme, creator and creation time.
 */
package cn.com.elromex.base.bean

data class TemplateItemBean(
    val createUser: String,
    val createUserName: String,
    val gmtCreate: String,
    val templateId: String,
    val theme: String
)

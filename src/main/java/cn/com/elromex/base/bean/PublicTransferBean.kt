/*
 * Carries a numeric code, a message and a publicId, none with defaults.
 */
package cn.com.elromex.base.bean

data class PublicTransferBean(
        val code: Int,
        val msg: String,
        val publicId: String
)

/*
 * Immutable data class carrying a compactId with its signTime string.
 */
package cn.com.elromex.base.bean

data class CompactBasicInfoRespVO (
    val compactId: String,
    val signTime: String
)

/*
 * Read-only data class holding one read flag per notice category.
 */
package cn.com.elromex.base.bean

data class MessageCenterBean(
    val activityNoticeReadFlag: Int,
    val compactNoticeReadFlag: Int,
    val enterpriseNoticeReadFlag: Int,
    val sealNoticeReadFlag: Int
)

/*
 * Wraps a single notice id as a mutable, non-null string.
 */
package cn.com.elromex.base.bean

data class NoticeBean(
        var noticeId:String
)

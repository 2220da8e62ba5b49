/*
 * Pairs a page number with a page size, both read-only Int values.
 */
package cn.com.elromex.base.bean

data class NoticePageBean(
        val pageNum:Int,
        val pageSize:Int
)

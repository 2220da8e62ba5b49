/*
 * Holds one page of typed records alongside its current page, page count, page size and total.
 */
package cn.com.elromex.base.bean

data class PageResult<T>(
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: List<T>
)

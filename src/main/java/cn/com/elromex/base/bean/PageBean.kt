/*
 * Paging request carrying a page number and page size, both required.
 */
package cn.com.elromex.base.bean

class PageBean(
    val pageNum: Int,
    val pageSize: Int
)

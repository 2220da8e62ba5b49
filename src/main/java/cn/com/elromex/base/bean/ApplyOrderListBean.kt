/*
 * Holds one page of ApplyOrderBean entries alongside its paging counts.
 */
package cn.com.elromex.base.bean

data class ApplyOrderListBean(
    val curpageSize: Int,
    val pageNum: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int,
    val list: List<ApplyOrderBean>
)

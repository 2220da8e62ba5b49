/*
 * Holds one page of package orders with its paging counters.
 */
package cn.com.elromex.base.bean

data class PackageOrderListBean(
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: List<PackageOrderBean>,
)

/*
 * Carries one page of RenewOrderBean records plus its paging counters.
 */
package cn.com.elromex.base.bean

data class RenewOrderListBean(
        val current: Int,
        val pages: Int,
        val size: Int,
        val total: Int,
        val records: List<RenewOrderBean>,
)

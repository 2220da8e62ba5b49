/*
 * Payment status result whose packageOrder has no default and must be given.
 */
package cn.com.elromex.base.bean

data class PackagePayState(
    val msg: String = "",
    val packageOrder: OrderPackageOrder,
    val state: Boolean = false,
    val tradeState: String = ""
)

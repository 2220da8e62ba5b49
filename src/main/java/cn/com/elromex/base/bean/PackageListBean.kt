/*
 * Holds one page of SignPackageBean records.
 */
package cn.com.elromex.base.bean

/**
 * records is a MutableList, so its contents can change after construction.
 */
data class PackageListBean(
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: MutableList<SignPackageBean>
)

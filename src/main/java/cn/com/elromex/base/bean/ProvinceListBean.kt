/*
 * One page of ProvinceItem records with paging counts and sort strings; only records has no
 * default, so callers must always supply it.
 */
package cn.com.elromex.base.bean

import java.util.ArrayList

data class ProvinceListBean(
    val total: Int = 0,
    val current: Int = 0,
    val descs: String = "",
    val pages: Int = 0,
    val size: Int = 0,
    val optimizeCountSql: Boolean = false,
    val records: ArrayList<ProvinceItem>,
    val ascs: String = ""
)

/*
 * Holds one page of SealRecord entries together with paging counts and sort fields.
 */
package cn.com.elromex.base.bean

data class SignBean(
    var total: Int,
    var size: Int,
    var current: Int,
    var ascs: String,
    var descs: String,
    var optimizeCountSql: Boolean,
    var pages: Int,
    var records: List<SealRecord>
)

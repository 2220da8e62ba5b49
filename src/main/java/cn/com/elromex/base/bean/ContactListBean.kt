/*
 * Wraps one page of UserContactBean records with its paging counters and sort strings.
 */
package cn.com.elromex.base.bean

class ContactListBean(
        var records: List<UserContactBean>,
        var total: Int,
        var size: Int,
        var current: Int,
        var ascs: String,
        var descs: String,
        var optimizeCountSql: Boolean,
        var pages: Int,
)

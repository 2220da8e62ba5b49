/*
 * Holds a list of Record items with paging fields; being a data class, it gets value equality and
 * copy.
 */
package cn.com.elromex.base.bean

data class ContractBean(
        var records: List<Record>,
        var total: Int,
        var size: Int,
        var current: Int,
        var optimizeCountSql: Boolean,
        var pages: Int
)

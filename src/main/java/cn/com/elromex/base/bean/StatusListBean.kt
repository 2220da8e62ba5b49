/*
 * Wraps a list of StatusNumBean entries, each a named count.
 */
package cn.com.elromex.base.bean

data class StatusListBean(
    var list: List<StatusNumBean>
)

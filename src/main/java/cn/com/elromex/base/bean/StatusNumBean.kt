/*
 * Pairs a name and a type string with an integer count.
 */
package cn.com.elromex.base.bean

data class StatusNumBean(
    var name: String,
    var num: Int,
    var type: String
)

/*
 * Groups an operation type string with a list of record ids and a user id.
 */
package cn.com.elromex.base.bean

class MsgUpdateBean(
    var operateType: String,
    var recordIdList: List<String>,
    var userId: String
)

/*
 * Holds one message's full record: text fields, send and status settings as integer codes, and all
 * times as strings.
 */
package cn.com.elromex.base.bean

class MsgDetailBean(
    var activityEndTime: String,
    var activityStartTime: String,
    var content: String,
    var createUser: String,
    var id: String,
    var isSend: Int,
    var sendTag: Int,
    var sendTime: String,
    var sendType: Int,
    var status: Int,
    var summary: String,
    var title: String,
    var type: Int,
    var updateUser: String
)

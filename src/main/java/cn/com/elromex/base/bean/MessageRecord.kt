/*
 * Plain holder for one message entry: text fields, an integer read flag and type, and all times
 * kept as strings.
 */
package cn.com.elromex.base.bean

class MessageRecord(
    var activityEndTime: String,
    var activityStartTime: String,
    var content: String,
    var createDate: String,
    var isRead: Int,
    var noticeId: String,
    var recordId: String,
    var sendTime: String,
    var summary: String,
    var title: String,
    var type: Int
)

/*
 * Holds one advertisement record's fields; as a plain class rather than a data class, instances
 * compare by identity.
 */
package cn.com.elromex.base.bean

class Advertisement(
    var createUser: String,
    var endTime: String,
    var fileCode: String,
    var id: String,
    var noticeId: String,
    var isDelete: Int,
    var startTime: String,
    var status: String,
    var title: String,
    var updateUser: String,
    var url: String
)

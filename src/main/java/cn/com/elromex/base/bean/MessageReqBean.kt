/*
 * Carries paging, read-state and type filters for one user's message query.
 */
package cn.com.elromex.base.bean

class MessageReqBean(
    var isRead: Int,
    var pageNum: Int,
    var pageSize: Int,
    var setRead: Int,
    var type: Int,
    var userId: String
) {
    /**
     * Passes arguments through in order, with setRead fixed at 0.
     */
    constructor(isRead: Int, pageNum: Int, pageSize: Int, type: Int, userId: String)
            : this(isRead, pageNum, pageSize, 0, type, userId)
}

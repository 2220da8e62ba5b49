package cn.com.elromex.base.bean

/**
 * 消息的一页: page number, page count, the page's records, page size and the total.
 */
class MessageRecords(val current: Int,
                     val pages: Int,
                     val records: List<MessageRecord>,
                     val size: Int,
                     val total: Int)

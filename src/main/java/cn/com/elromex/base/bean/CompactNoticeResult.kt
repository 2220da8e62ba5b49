package cn.com.elromex.base.bean

/**
 * 合同通知的一页: page number, page count, the page's records, page size and the total.
 */
class CompactNoticeResult(val current: Int,
                          val pages: Int,
                          val records: List<CompactNoticeBean>,
                          val size: Int,
                          val total: Int)

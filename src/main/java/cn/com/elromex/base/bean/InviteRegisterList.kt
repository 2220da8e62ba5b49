package cn.com.elromex.base.bean

/**
 * 被邀请注册用户的一页: page number, page count, the page's records, page size and the total.
 */
class InviteRegisterList(val current: Int,
                         val pages: Int,
                         val records: List<InviteRegister>,
                         val size: Int,
                         val total: Int)

package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * @Desc:合同通知
 */
data class CompactNotice(var compactNoticeIdList: List<Int>) : Serializable

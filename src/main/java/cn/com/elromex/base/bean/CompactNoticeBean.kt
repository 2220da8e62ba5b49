package cn.com.elromex.base.bean

/**
 * 合同通知信息
 *
 */
data class CompactNoticeBean(
	val compactId: String,
	val compactSource: Int,//合同来源
	val compactStartDate: String,
	val compactStatus: String,
	val signStatus: String,
	val compactTheme: String,
	val gmtCreate: String,
	val id: String,
	val noticeType: Int,//合同通知类型
	val noticeUserId: String,//通知用户Id
	val readFlag: Int,//是否已读
	val sponsorName: String,//发起人名称
	val sponsorUserId: String
)

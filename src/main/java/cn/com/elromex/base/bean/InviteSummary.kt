package cn.com.elromex.base.bean

/**
 * 邀请列表汇总数量
 */
class InviteSummary(val enableCouponCount : Int, val inviteUserCount : Int, val totalCouponCount : Int)

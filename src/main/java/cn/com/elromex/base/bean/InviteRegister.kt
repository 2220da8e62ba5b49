package cn.com.elromex.base.bean

/**
 * 被邀请的注册用户
 */
class InviteRegister(var InvitedUserRegisterTime : String,var couponName : String,var couponObtainStatus : Int,var invitedUserName : String,var invitedUserPhone : String)

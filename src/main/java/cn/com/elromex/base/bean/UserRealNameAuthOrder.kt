package cn.com.elromex.base.bean

/**
 * 认证信息
 */
class UserRealNameAuthOrder(
    var accountId: String,
    var authType: Int,
    var creditCode: String,
    var enterpriseName: String,
    var enterpriseOrPersonalId: String,
    var gmtCreate: String,
    var gmtModified: String,
    var id: String,
    var idCard: String,
    var isDeleted: Int,
    var legalIdCard: String,
    var legalName: String,
    var liveBodyPersonalType: String,
    var operatorIdCard: String,
    var operatorIdCardPicBack: String,
    var operatorIdCardPicFont: String,
    var operatorName: String,
    var orderNo: String,
    var realName: String,
    var ukeyOrderNo: String,
    var userRealNameResult: String,
    var userType: String
)

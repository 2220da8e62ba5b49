package cn.com.elromex.base.bean

/**
 * Plain class, not a data class: instances compare by identity and have no copy(). Every field is
 * mutable and non-null.
 */
class RealNameOrderInfo(
    var accountId: String,
    //实名信息id
    var authType: Int,
    //关联方式
    var creditCode: String,
    //统一社会信用代码
    var enterpriseName: String,
    //企业名称
    var id: String,
    //审核ID
    var idCard: String,
    //身份证号
    var legalIdCard: String,
    //法人身份证号码
    var legalName: String,
    //法人姓名
    var orderNo: String,
    //订单号
    var personalIdOrEnterpriseId: String,
    //实名信息ID,个人信息，企业信息ID(在我们服务器)、第三方id，用于区分途径来源
    var realName: String,
    //姓名
    var ucSessiontToken: String,
    var ukeyOrderNo: String,
    //用于轮询订单使用
    var userType: String
)

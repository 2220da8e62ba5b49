package cn.com.elromex.base.bean

/**
 * Every field is non-null and has no default value.
 */
data class EnterpriseBean(
    var userType:String,    // 用户类型
    var enterpriseId:String,    //企业id
    var enterPriseName:String,   //企业名称
    var creditCode:String,        //企业信用码
    var personalId:String,   //  个人id
    var personalName:String, // 个人姓名
    var certificateNo:String, //  身份证号
    var realNameAuthenticationFlag:Int //认证标志

)

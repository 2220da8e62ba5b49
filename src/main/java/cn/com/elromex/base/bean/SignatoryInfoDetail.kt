package cn.com.elromex.base.bean

import java.util.ArrayList

/**
 * 签约人信息
 */
data class SignatoryInfoDetail(var compactId: String           //合同id
                               , var designatedName: String     //指定签约人姓名
                               , var designatedPeople: String   //指定签约人id
                               , var isAuthentication: Int      //签章主体是否可切换
                               , var isSiteSign: Int        //现场签是否可切换
                               , var paymentMethod: String  //签章主体-签章方式
                               , var signWay: String        //签章主体-签章类型
                               , var signatoryWay: String   //签约方式
                               , var signatoryList: ArrayList<SignatoryDetail>)

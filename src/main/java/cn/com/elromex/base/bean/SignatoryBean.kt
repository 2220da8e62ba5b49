package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * 签约人信息
 */
data class SignatoryBean(var id: String
                     , var turnSignFlag: String         //转签标记
                     , var turnToId: String             //转签给
                     , var compactSignatoryId: String   //合同签收人id
                     , var compactSignatoryName: String //合同签收人姓名
                     , var signStatus: String           //签约状态
                     , var signUser: String             //签约人
                     , var identityNum: String          //身份证号码
                     , var compactStartDate: Int        //合同开始日期
                     , var fillFieldFlag: Int           //填入标识
                     , var fillIn: Int                  //是否是填入信息
                     , var turnDate: Int                //转签时间
                     , var gmtModified: Int             //修改时间
                     , var signDate: Int) : Serializable //签约时间

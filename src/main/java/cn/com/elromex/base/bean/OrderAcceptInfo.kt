/*
 * Serializable, immutable record of how an order is accepted and delivered: the accepting unit,
 * the agent's identity and contact, and the delivery and logistics details.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * Every field defaults to an empty string, so any subset can be passed by name; each description
 * field accompanies the code field beside it.
 */
data class OrderAcceptInfo(val agentCertificateNumber: String = "",     //代理人证件号
						   val lcName: String = "",                         //受理单位
						   val logisticsCompanyNo: String = "",                 //物流公司编号
						   val agentCertificateTypeDesc: String = "",        //代理人证件类型描述
                           val deliveryAddress: String = "",           //配送地址
						   val agentContactNumber: String = "",       //代理人联系号码
						   val agentCertificateType: String = "",            //代理人证件类型
						   val agentName: String = "",                       //代理人姓名
						   val deliveryWay: String = "",                     //配送方式
						   val deliveryWayDesc: String = "",                //配送方式描述
                           val logisticsCompanyId: String = ""):Serializable

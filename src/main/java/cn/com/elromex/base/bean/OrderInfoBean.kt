package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * 订单信息
 */
data class OrderInfoBean(
    var recipientPhone:String="",
    var orderNo:String="",
    var esealYear:String="",
    var city:String="",
    var uniformCreditCode:String="",
    var recipientCertificateNumber:String="",
    var legalPersonName:String="",
    var province:String="",
    var recipientCertificateType:String="",
    var recipient:String="",
    var detailAddress:String="",
    var legalPersonCertificateType:String="",
    var enterpriseName:String="",
    var legalPersonCertificateNumber:String="",
    var certificateList: MutableList<CertificateListItem>?
): Serializable

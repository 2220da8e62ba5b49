/*
 * Carries a contract's signing settings and its operator list as one serializable, mutable record.
 */
package cn.com.elromex.base.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * All properties are required and reassignable; isAuthentication and isSiteSign are Int flags, but
 * isSponsorSeal is a String.
 */
class SignInfoBean(
    //合同ID
    var compactId: String,
    //签署方ID
    var compactSponsorId: String,
    //限定指定人的姓名
    var designatedName: String,
    //创建方
    var designatedPeople: String,
    //是否实名认证
    var isAuthentication: Int,
    //是否现场签署
    var isSiteSign: Int,
    //是否发起方盖章
    var isSponsorSeal: String,
    //用户信息
    var operatorInfoList: ArrayList<OperatorInfoBean>,
    //付款方式
    var paymentMethod: String,
    //签署方式
    var signWay: String,
    //签署类型（签署顺序）
    var signatoryWay: String
) : Serializable

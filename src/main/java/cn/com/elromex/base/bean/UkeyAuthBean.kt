/*
 * Holds one authentication record as read-only string and integer fields, each defaulting to an
 * empty string or zero so that a partly filled record can still be built.
 */
package cn.com.elromex.base.bean

/**
 * Because every parameter has a default, Kotlin also gives this data class a no-argument
 * constructor on the JVM, and its generated equals, hashCode, copy and toString cover all
 * twenty-two fields.
 */
data class UkeyAuthBean(val gmtModified: String = "",
                        val orderNo: String = "",
                        val idCard: String = "",
                        val legalIdCard: String = "",
                        val userRealNameResult: String = "",
                        val gmtCreate: String = "",
                        val operatorName: String = "",
                        val ukeyOrderNo: String = "",
                        val legalName: String = "",
                        val accountId: String = "",
                        val realName: String = "",
                        val enterpriseOrPersonalId: String = "",
                        val liveBodyPersonalType: String = "",
                        val operatorIdCard: String = "",
                        val creditCode: String = "",
                        val isDeleted: Int = 0,
                        val operatorIdCardPicFont: String = "",
                        val id: String = "",
                        val userType: String = "",
                        val authType: Int = 0,
                        val enterpriseName: String = "",
                        val operatorIdCardPicBack: String = "")

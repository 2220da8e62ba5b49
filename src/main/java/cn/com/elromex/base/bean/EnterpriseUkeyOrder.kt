/*
 * Holds one enterprise order as an immutable, Serializable value that bundles enterprise, order,
 * buyer, seal and certificate data, so it can be passed whole between components.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * The three String fields default to "", so callers may omit them, while the nested info objects
 * are required; both lists are nullable, so a missing list (null) is distinct from an empty one.
 */
data class EnterpriseUkeyOrder(
        /**
         * 企业信息
         */
        val enterpriseInfo: EnterpriseInfo,

        /**
         * 发票文件代码
         */
        val invoiceFileCode: String="",

        /**
         * 订单基本信息
         */
        val orderBasicInfo: OrderBasicInfo,

        /**
         * 印章信息列表
         */
        val esealList: List<EsealListItem>?,

        /**
         * 购方税号
         */
        val buyerTaxerNo: String="",

        /**
         * 订单受理信息
         */
        val orderAcceptInfo: OrderAcceptInfo,

        /**
         * 购方名称
         */
        val buyerName: String="",

        /**
         * 订单上的按个人证书号列表
         */
        val certificateList: List<CertificateListItem>?
) : Serializable

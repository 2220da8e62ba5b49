package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * cn.com.elromex.base.bean.DetailPosBean
 *
 */
data class DetailPosBean(
        /**
         * 合同id
         */
        var compactId: String,
        /**
         * 设置是否由第一个签署人签署
         */
        var isFirstSignatory: String,
        /**
         * 指定用户名称
         */
        var designatedName: String,
        /**
         * 指定用户 userid
         */
        var designatedPeople: String,
        /**
         * 是否签署时只核对关键字
         */
        var isSignatoryField: Int,
        /**
         * 是否签署时核对关键字盖章确认
         */
        var isKeySignature: Int,
        /**
         * 支付方式
         */
        var paymentMethod: String,

        var isAuthentication:Int,

        /**
         * 签署人
         */
        var compactSignatoryList: List<SignatoryBean>,
        /**
         * 域
         */
        var compactFieldList: List<FieldBean>,
        /**
         * 文件
         */
        var compactDocumentList: List<Document>
) : Serializable

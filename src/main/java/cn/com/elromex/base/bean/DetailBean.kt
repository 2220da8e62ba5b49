package cn.com.elromex.base.bean

/**
 * cn.com.elromex.base.bean.DetailBean
 *
 */
data class DetailBean(
        /**
         * 合同id
         */
        var compactId: String,
        /**
         * 合同的状态
         */
        var compactStatus: String,
        /**
         * 发起方
         */
        var sponsor: String,
        /**
         * 合同开始时间
         */
        var compactStartDate: String,
        /**
         * 签署截至时间
         */
        var signDeadline: String,
        /**
         * 支付方式
         */
        var paymentMethod: String,
        /**
         * 拒签备注
         */
        var refuseSignRemake: String,
        /**
         * 撤销备注
         */
        var revocationRemake: String,
        /**
         * 用户ID
         */
        var sponsorUserId: String,

        var compactDocumentList: List<Document>
)

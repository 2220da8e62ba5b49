/*
 * Mutable order-submission form whose fields default to empty or zero, so callers set only the
 * fields they need.
 */
package cn.com.elromex.base.bean

data class PackageOrderSubmintBean(
    var personName: String = "",
    var signPackageId: String = "",
    var code: String = "",
    var couponId: String = "",
    var orderNo: String = "",
    var invoiceType: String = "",
    var paymentMethod: String = "",
    var submitClient: Int = 0,
    var dutyNo: String = "",
    var enterpriseName: String = "",
    var productName: String = ""
)

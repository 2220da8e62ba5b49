/*
 * Mutable holder of company name, credit code, legal name and card number, all required.
 */
package cn.com.elromex.base.bean

data class PublicTransfer(
        var companyName: String,
        var creditCode: String,
        var legalName: String,
        var cardNumber: String
)

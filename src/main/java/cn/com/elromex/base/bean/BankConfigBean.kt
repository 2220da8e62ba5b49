/*
 * Pairs a bank name with its bank type as plain strings.
 */
package cn.com.elromex.base.bean

data class BankConfigBean(
        val bankName: String,
        val bankType: String
)

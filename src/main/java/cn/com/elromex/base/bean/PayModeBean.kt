/*
 * Pairs a payment mode id and label with a selection flag that starts false.
 */
package cn.com.elromex.base.bean

data class PayModeBean( var id: Int, var text: String,var isSelected:Boolean = false)

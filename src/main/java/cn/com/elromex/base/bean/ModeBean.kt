/*
 * Pairs a display text with a selection flag that defaults to false.
 */
package cn.com.elromex.base.bean

data class ModeBean(
    var text:String,
    var isSelected:Boolean = false
)

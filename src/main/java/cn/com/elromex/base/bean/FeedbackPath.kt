/*
 * Data class pairing the pictruePath string with an Int type.
 */
package cn.com.elromex.base.bean

data class FeedbackPath (var pictruePath: String,var type: Int)

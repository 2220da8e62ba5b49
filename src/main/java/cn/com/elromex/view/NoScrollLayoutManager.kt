/*
 * LinearLayoutManager whose scrolling in both directions follows one scrollEnabled flag, which is
 * fixed at construction.
 */
package cn.com.elromex.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet

/**
 * Title:不可滚动的LinearLayoutManager
 */
class NoScrollLayoutManager : LinearLayoutManager {

	constructor(
		context: Context,
		attrs: AttributeSet,
		defStyleAttr: Int,
		defStyleRes: Int
	                   ) : super(context, attrs, defStyleAttr, defStyleRes)

	constructor(
		context: Context,
		orientation: Int,
		reverseLayout: Boolean,
		scrollEnabled: Boolean
	                   ) : super(context, orientation, reverseLayout) {
		// Runs after the property initializer, so this value overrides the default true. The
		// attribute-based constructor keeps true.
		this.scrollEnabled = scrollEnabled

	}


	private var scrollEnabled = true

	/**
	 * Returning false makes RecyclerView skip scrolling along this axis.
	 */
	override fun canScrollVertically(): Boolean {
		return scrollEnabled
	}


	override fun canScrollHorizontally(): Boolean {
		return scrollEnabled
	}


}

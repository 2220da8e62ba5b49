/*
 * ViewPager whose swipe paging can be switched off with setNoScroll, while setCurrentItem still
 * changes pages from code.
 */
package cn.com.elromex.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class NoScrollViewPager : ViewPager {

    private var noScroll = false


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    constructor(context: Context) : super(context)


    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.getAction()) {
        }
        return if (noScroll) false else super.onTouchEvent(ev)
    }


    /**
     * With noScroll set, both touch handlers return false. The pager then neither intercepts nor
     * consumes swipes, and the events pass on to children or parents.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) false else super.onInterceptTouchEvent(ev)
    }


    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }


    /**
     * The one-argument form always requests a smooth scroll.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, true)
    }
}

/*
 * Fills the seven view fields of a CouponListAdapter.ViewHolder from its item view and clears them
 * again on unbind. The constructor runs once per holder from ButterKnife.bind and looks each id up
 * as a required view of the expected class. unbind resets the fields through reflection and drops
 * the holder reference, so a second unbind fails.
 */
package cn.com.elromex.ui.coupon.adapter

import android.support.annotation.UiThread
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import cn.com.elromex.R

class `CouponListAdapter$ViewHolder_ViewBinding` : Unbinder {
    private var target: CouponListAdapter.ViewHolder? = null

    @UiThread
    constructor(target: CouponListAdapter.ViewHolder?, view: View?) {
        this.target = target
        // A missing id, or a view of another class, makes findRequiredViewAsType throw with the
        // quoted field description in its message. A null target fails here first.
        target!!.ll_bg = Utils.findRequiredViewAsType(view, R.id.ll_bg, "field 'll_bg'", RelativeLayout::class.java)
        target.tv_discount = Utils.findRequiredViewAsType(view, R.id.tv_discount, "field 'tv_discount'", TextView::class.java)
        target.tv_requirement = Utils.findRequiredViewAsType(view, R.id.tv_requirement, "field 'tv_requirement'", TextView::class.java)
        target.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView::class.java)
        target.tv_condition = Utils.findRequiredViewAsType(view, R.id.tv_condition, "field 'tv_condition'", TextView::class.java)
        target.tv_term = Utils.findRequiredViewAsType(view, R.id.tv_term, "field 'tv_term'", TextView::class.java)
        target.img_status = Utils.findRequiredViewAsType(view, R.id.img_status, "field 'img_status'", ImageView::class.java)
    }

    override fun unbind() {
        // The held reference acts as a single-use flag. It is cleared before the fields, so
        // calling unbind twice throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // lateinit views can only be reset to null through their public JVM fields
        val holderClass = CouponListAdapter.ViewHolder::class.java
        // Each name must match the ViewHolder property name exactly, or getField throws
        // NoSuchFieldException.
        holderClass.getField("ll_bg").set(target, null)
        holderClass.getField("tv_discount").set(target, null)
        holderClass.getField("tv_requirement").set(target, null)
        holderClass.getField("tv_type").set(target, null)
        holderClass.getField("tv_condition").set(target, null)
        holderClass.getField("tv_term").set(target, null)
        holderClass.getField("img_status").set(target, null)
    }
}

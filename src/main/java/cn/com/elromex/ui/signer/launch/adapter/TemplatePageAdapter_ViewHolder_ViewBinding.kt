package cn.com.elromex.ui.signer.launch.adapter

import android.support.annotation.UiThread
import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import cn.com.elromex.R

class `TemplatePageAdapter$ViewHolder_ViewBinding` : Unbinder {
    private var target: TemplatePageAdapter.ViewHolder? = null

    @UiThread
    constructor(target: TemplatePageAdapter.ViewHolder?, view: View?) {
        this.target = target
        // Throws if item_template_page_item_layout lacks tv_theme or it is not a TextView.
        target!!.tv_theme = Utils.findRequiredViewAsType(view, R.id.tv_theme, "field 'tv_theme'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Cleared first, so a second unbind call hits the exception above.
        this.target = null

        // lateinit views can only be reset to null through their public JVM fields
        TemplatePageAdapter.ViewHolder::class.java.getField("tv_theme").set(target, null)
    }
}

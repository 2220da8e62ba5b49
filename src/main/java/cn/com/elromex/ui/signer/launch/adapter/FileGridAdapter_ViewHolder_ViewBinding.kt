package cn.com.elromex.ui.signer.launch.adapter

import android.support.annotation.UiThread
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import butterknife.Unbinder
import butterknife.internal.Utils

import cn.com.elromex.R

class `FileGridAdapter$ViewHolder_ViewBinding` : Unbinder {
    private var target: FileGridAdapter.ViewHolder? = null

    @UiThread
    constructor(target: FileGridAdapter.ViewHolder?, view: View?) {
        this.target = target
        // Throws if an id is missing from item_grid_file_layout or has the wrong view type.
        target!!.item = Utils.findRequiredViewAsType(view, R.id.item, "field 'item'", RelativeLayout::class.java)
        target.imgFile = Utils.findRequiredViewAsType(view, R.id.img_file, "field 'imgFile'", ImageView::class.java)
        target.cbChosen = Utils.findRequiredViewAsType(view, R.id.cb_chosen, "field 'cbChosen'", CheckBox::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Cleared first, so a second unbind call hits the exception above.
        this.target = null

        // lateinit views can only be reset to null through their public JVM fields
        val holderClass = FileGridAdapter.ViewHolder::class.java
        holderClass.getField("item").set(target, null)
        holderClass.getField("imgFile").set(target, null)
        holderClass.getField("cbChosen").set(target, null)
    }
}

/*
 * Lists TemplateItemBean entries in a RecyclerView, one text row each showing the template's
 * theme. setItems replaces the whole list and refreshes every row, and getItemCount reports zero
 * until a list has been given.
 */
package cn.com.elromex.ui.signer.launch.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.TemplateItemBean
import cn.com.elromex.base.ui.adapter.BaseAdapter

/**
 * 模板适配器
 */
class TemplatePageAdapter(private var context: Context) : BaseAdapter<RecyclerView.ViewHolder, TemplateItemBean>(context) {
    private var items: List<TemplateItemBean>? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItemViewHolder(holder as ViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createItemViewHolder(parent, viewType)

    /**
     * The list is kept by reference, so later changes to it only appear after another setItems or
     * refresh.
     */
    fun setItems(items: List<TemplateItemBean>) {
        this.items = items
        super.notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // Null items give 0 rows, so bindItemViewHolder, which dereferences items!!, only runs
        // after setItems.
        return if (items == null) 0 else items!!.size
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_template_page_item_layout, parent, false))
    }

    fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(context, items!![position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bound by ButterKnife in init from R.id.tv_theme, so it can be used from bind onward.
         */
        @BindView(R.id.tv_theme)
        internal lateinit var tv_theme: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        internal fun bind(context: Context, template: TemplateItemBean) {

            tv_theme.text = template.theme
        }
    }
}

/*
 * Shows EsealListItem entries in the item_manager_seal_layout row, each with a picture loaded
 * through Glide from the item's picture path and the item's picture name. setRecords replaces the
 * list and rebinds everything. The RecyclerView overrides forward to createItemHolder and
 * bindItem, which index into the stored list.
 */
package cn.com.elromex.ui.seal.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.bean.EsealListItem
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.glide.GlideOptions

import com.bumptech.glide.Glide

class UKeySealAdapter(private val context: Context) : BaseAdapter<RecyclerView.ViewHolder, EsealListItem>(context) {

    /**
     * Null until setRecords runs, and getItemCount returns 0 meanwhile, so bindItem, which asserts
     * non-null, is not called earlier.
     */
    private var records: List<EsealListItem>? = null

    fun setRecords(dataList: List<EsealListItem>) {
        records = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always matches because createItemHolder builds only this ViewHolder.
        bindItem(holder as ViewHolder, position)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_manager_seal_layout, parent, false)
        return ViewHolder(view)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        holder.bind(context, records!![position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.ll_item)
        lateinit var llItem: LinearLayout
        @BindView(R.id.img_sign)
        lateinit var imgSign: ImageView
        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Both views are overwritten on each bind, so a recycled holder shows only the new item's
         * picture and name.
         */
        fun bind(context: Context, record: EsealListItem) {

            Glide.with(context)
                    .applyDefaultRequestOptions(GlideOptions.sealOption())
                    .load(FilePathUtils.toPublicUrl(record.picturePath))
                    .into(imgSign)

            tvName.text = record.pictureName
        }
    }
}

/*
 * Shows a list of seals in a RecyclerView, one row per item with the seal's name and its image. A
 * caller passes a list to setData, which replaces the held reference and redraws every row.
 * onBindViewHolder hands the item at each position to the ViewHolder, which turns the stored seal
 * path into a public URL through FilePathUtils and loads it with Glide using fit-center options.
 */
package cn.com.elromex.ui.ukey.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.SealListItem
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.glide.GlideOptions
import com.bumptech.glide.Glide

class UkeySealAdapter(private val context: Context) : BaseAdapter<UkeySealAdapter.ViewHolder, SealListItem>(context) {
    /**
     * Null until setData is first called, and getItemCount reports 0 in that state, so
     * onBindViewHolder, which dereferences this with !!, is not reached before data arrives.
     */
    private var sealList: List<SealListItem>? = null

    override fun getItemCount(): Int {
        return if (sealList == null) 0 else sealList!!.size
    }

    fun setData(dataList: List<SealListItem>) {
        sealList = dataList
        super.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_ukey_seal_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sealList!![position])
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.img_seal)
        lateinit var imgSeal: ImageView
        @BindView(R.id.tv_name)
        lateinit var tvName: TextView


        init {
            // Fills the annotated imgSeal and tvName fields from itemView; bind() relies on them
            // already being set.
            ButterKnife.bind(this, itemView)
        }

        fun bind(bean: SealListItem) {
            tvName.text = bean.sealName
            val sealUrl = bean.sealUrl
            val httpUrl = FilePathUtils.toPublicUrl(sealUrl)
            val requestOptions = GlideOptions.fitCenterOption()
            // Glide.with(imgSeal) ties the request to the view, and into() on a recycled row
            // replaces that row's earlier load, so an old seal image does not land in a reused
            // row.
            Glide.with(imgSeal)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(httpUrl)
                    .into(imgSeal)
        }
    }
}

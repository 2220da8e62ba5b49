/*
 * Lists the seals of one order in a RecyclerView, with each row showing the seal image, name and
 * price. The list is fixed when the adapter is built. RecyclerView inflates one row per item, and
 * bind fills each row, loading the image with Glide.
 */
package cn.com.elromex.ui.order.adapter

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

/**
 * - Description : 订单详情-印章列表
 *
 */
class UkeySealAdapter(private val context: Context, mDataList: List<SealListItem>) : BaseAdapter<UkeySealAdapter.ViewHolder, SealListItem>(context) {

    /**
     * This is a private val, so the rows cannot change after construction.
     */
    private val sealList: List<SealListItem>? = mDataList

    /**
     * item的ViewHolder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.img_sign)
        lateinit var imgSign: ImageView

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.tv_amount)
        lateinit var tvAmount: TextView

        init {
            // Fills the lateinit view fields, which bind relies on.
            ButterKnife.bind(this, itemView)
        }

        fun bind(bean: SealListItem, context: Context) {
            // sealUrl goes through FilePathUtils.toPublicUrl before Glide loads it, and Glide.with
            // ties the request to the given context.
            val photoUrl = FilePathUtils.toPublicUrl(bean.sealUrl)
            Glide.with(context)
                    .applyDefaultRequestOptions(GlideOptions.normalOption())
                    .load(photoUrl).into(imgSign)
            tvName.text = bean.sealName.toString()
            tvAmount.text = bean.sealPrice.toString()
        }
    }

    override fun getItemCount(): Int = if (sealList == null) 0 else sealList!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_order_seal_list_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion holds because sealList comes from a non-null constructor
        // parameter.
        holder.bind(sealList!![position], context)
    }
}

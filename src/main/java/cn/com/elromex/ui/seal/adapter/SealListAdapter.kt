/*
 * Shows a list of SealRecord rows in a RecyclerView. Each row has a signature image loaded through
 * Glide, a name, a type description and an icon picked from the record's signature type code.
 * setRecords swaps in the list and triggers a full rebind. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which hand off to createItemHolder and bindItem. The
 * divider and the state text are hidden on every row.
 */
package cn.com.elromex.ui.seal.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.bean.SealRecord
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.glide.GlideOptions

import com.bumptech.glide.Glide

class SealListAdapter(private val context: Context) : BaseAdapter<RecyclerView.ViewHolder, SealRecord>(context) {

    /**
     * Stays null until setRecords is called, and getItemCount reports 0 meanwhile, so bindItem's
     * non-null assertion is not reached before then.
     */
    private var records: List<SealRecord>? = null

    fun setRecords(dataList: List<SealRecord>) {
        records = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only produces this adapter's ViewHolder.
        bindItem(holder as ViewHolder, position)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so that RecyclerView itself adds the row to the parent.
        val view = inflater.inflate(R.layout.item_seal_layout, parent, false)
        return ViewHolder(view)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        holder.bind(context,records!![position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.ll_item)
        lateinit var llItem: LinearLayout
        @BindView(R.id.img_sign)
        lateinit var imgSign: ImageView
        @BindView(R.id.img_type)
        lateinit var imgType: ImageView
        @BindView(R.id.tv_name)
        lateinit var tvName: TextView
        @BindView(R.id.tv_type)
        lateinit var tvType: TextView
        @BindView(R.id.bt_status)
        lateinit var btStatus: Button
        @BindView(R.id.view_line)
        lateinit var viewLine: View
        @BindView(R.id.tv_state)
        lateinit var tvState: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Every view is set on each call because a recycled holder still shows the previous
         * record's content. For example, a type code of "05" falls to the else branch and replaces
         * the old icon with shape_white_bg.
         */
        fun bind(context: Context, record: SealRecord) {

            Glide.with(context)
                    .applyDefaultRequestOptions(GlideOptions.sealOption())
                    .load(FilePathUtils.toPublicUrl(record.signatureFilePath))
                    .into(imgSign)

            tvName.text = record.signatureName.toString()
            tvType.text = record.signatureTypeDesc.toString()

            when (record.signatureType) {
                "01" -> imgType.setImageResource(R.drawable.ic_ukey_seal_def)
                "02" -> imgType.setImageResource(R.drawable.ic_cloud_sign_def)
                "03" -> imgType.setImageResource(R.drawable.ic_cloud_seal_def)
                "04" -> imgType.setImageResource(R.drawable.ic_ukey_sign_def)
                else -> imgType.setImageResource(R.drawable.shape_white_bg)
            }

            viewLine.visibility = View.GONE
            tvState.visibility = View.GONE

        }
    }
}

/*
 * Lists template signatories in a RecyclerView with two row layouts chosen by each record's
 * assignation value. getItemViewType returns assignation. onCreateViewHolder builds a View2Holder
 * on the edit layout for 0 and a ViewHolder on the full layout for any other value, and
 * onBindViewHolder repeats the same zero test so each cast meets the holder that was created.
 * Every entry is shown, and positions passed to the listener equal the displayed positions.
 */
package cn.com.elromex.ui.template.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.bean.TemplateSignatories
import cn.com.elromex.base.ui.adapter.BaseAdapter

class TemplateDisorderAdapter(context: Context, var mListener: OnSignerClickListener) : BaseAdapter<RecyclerView.ViewHolder, TemplateSignatories>(context) {

    /**
     * Holds the caller's list itself rather than a copy, and stays null until the first
     * updateData, so getItemCount reports 0 before then.
     */
    private var items: List<TemplateSignatories>? = null
    private val context = context

    fun updateData(dataList: List<TemplateSignatories>){
        this.items = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (items == null) 0 else items!!.size

    /**
     * Each distinct assignation value becomes its own view type, though every nonzero one inflates
     * the same full layout; for example, assignation 2 gives viewType 2 and a ViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items!![position].assignation
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType != 0) {
            val itemView = inflater.inflate(R.layout.item_template_signer_full_layout, parent, false)
            holder = ViewHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.item_template_signer_edit_layout, parent, false)
            holder = View2Holder(itemView)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This test must match the one in onCreateViewHolder, or the cast below meets the wrong
        // holder class and throws ClassCastException.
        if (items!![position].assignation == 0){
            (holder as TemplateDisorderAdapter.View2Holder).bind(items!![position], position, mListener)
        } else {
            (holder as TemplateDisorderAdapter.ViewHolder).bind(items!![position], position, mListener)
        }
    }

    /**
     * Row used for records whose assignation is nonzero, showing name, sign mode, signer name and
     * contact directly.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView
        @BindView(R.id.tv_sign)
        lateinit var tvSign: TextView
        @BindView(R.id.tv_signName)
        lateinit var tvSignName: TextView
        @BindView(R.id.img_edit)
        lateinit var imgEdit: ImageView
        @BindView(R.id.tv_signPhone)
        lateinit var tvSignPhone: TextView
        @BindView(R.id.rl_edit)
        lateinit var rlEdit: RelativeLayout

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(record: TemplateSignatories, position: Int, listener: OnSignerClickListener) {

            tvName.text = record.name
            // A sign value of 0 shows the copy-only label; any other value shows the
            // signing-required label.
            tvSign.text = if (record.sign == 0)"仅抄送" else "需签署"
            tvSignName.text = record.signName
            tvSignPhone.text = record.signContact
            // The edit icon and the click handler below both require assignation 0, so for a
            // record with assignation 3 the icon is hidden and taps on rlEdit do nothing.
            imgEdit.visibility = if (record.assignation == 0) View.VISIBLE else View.GONE

            rlEdit.setOnClickListener {
                if (record.assignation == 0) {
                    if (listener != null) {
                        listener.onSignerClick(record,position)
                    }
                }
            }

        }

    }


    /**
     * Editable row for records with assignation 0, which shows a prompt in place of signer details
     * until a contact is present.
     */
    class View2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView
        @BindView(R.id.tv_sign)
        lateinit var tvSign: TextView
        @BindView(R.id.tv_signName)
        lateinit var tvSignName: TextView
        @BindView(R.id.tv_signPhone)
        lateinit var tvSignPhone: TextView
        @BindView(R.id.ll_sign)
        lateinit var llSign: LinearLayout
        @BindView(R.id.tv_click)
        lateinit var tvClick: TextView
        @BindView(R.id.ll_edit)
        lateinit var llEdit: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(record: TemplateSignatories, position: Int, listener: OnSignerClickListener) {
            tvName.text = record.name
            tvSign.text = if (record.sign == 0)"仅抄送" else "需签署"

            /***
             * 点击事件
             */
            llEdit.setOnClickListener{
                if (listener != null) {
                    listener.onSignerClick(record,position)
                }
            }


            // A null or empty contact shows the tvClick prompt and hides the signer block;
            // otherwise the name and contact are shown.
            if(record.signContact.isNullOrEmpty()){
                llSign.visibility = View.GONE
                tvClick.visibility = View.VISIBLE
            } else {
                llSign.visibility = View.VISIBLE
                tvClick.visibility = View.GONE
                tvSignName.text = record.signName
                tvSignPhone.text = record.signContact
            }

        }

    }


    /**
     * 绑定签约人事件
     */
    interface OnSignerClickListener{
        fun onSignerClick(record: TemplateSignatories, position: Int)
    }

}

/*
 * Shows a template's signers in a RecyclerView and picks one of two row layouts for each signer by
 * its assignation value. getItemViewType passes assignation to onCreateViewHolder. That method
 * inflates the edit layout with View2Holder for 0 and the full layout with ViewHolder for any
 * other value. onBindViewHolder repeats the same test to cast the holder and fill it. Both holders
 * send row taps to the OnItemClickListener given at construction, with the signer and its
 * position. getItemCount reports 0 while items is null, so no row is bound before setItems runs.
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

class TemplateOrderAdapter(context: Context, var mListener: TemplateOrderAdapter.OnItemClickListener) : BaseAdapter<RecyclerView.ViewHolder, TemplateSignatories>(context){

    /**
     * Stays null until setItems is called; getItemCount treats null as empty, which keeps the !!
     * reads below from running on null.
     */
    private var items: List<TemplateSignatories>? = null

    private val mContext: Context = context

    /**
     * Replaces the whole list and redraws every row, with no per-item change notice.
     */
    fun setItems(dataList: List<TemplateSignatories>) {
        items = dataList
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    // The view type is the signer's assignation: 0 selects the editable layout.
    override fun getItemViewType(position: Int): Int {
        return items!!.get(position).assignation
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any nonzero assignation, for example 1 or -1, gets the full layout; only 0 gets the edit
        // layout.
        if (viewType != 0) {
            val itemView = inflater.inflate(R.layout.item_template_order_signer_full_layout, parent, false)
            viewHolder = TemplateOrderAdapter.ViewHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.item_template_order_signer_edit_layout, parent, false)
            viewHolder = TemplateOrderAdapter.View2Holder(itemView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This test must match the one in onCreateViewHolder, or the cast below fails with
        // ClassCastException.
        if (items!!.get(position).assignation == 0){
            (holder as TemplateOrderAdapter.View2Holder).bind(items!!.get(position),position, this.mListener)
        }else{
            (holder as TemplateOrderAdapter.ViewHolder).bind(items!!.get(position),position, this.mListener)
        }

    }

    /**
     * Holds a row for a signer whose assignation is nonzero.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_serial)
        lateinit  var tvSerial: TextView
        @BindView(R.id.tv_name)
        lateinit  var tvName: TextView
        @BindView(R.id.tv_sign)
        lateinit  var tvSign: TextView
        @BindView(R.id.tv_signName)
        lateinit  var tvSignName: TextView
        @BindView(R.id.img_edit)
        lateinit var  imgEdit:ImageView
        @BindView(R.id.tv_signPhone)
        lateinit var tvSignPhone:TextView
        @BindView(R.id.rl_edit)
        lateinit var rlEdit:RelativeLayout

        init{
            ButterKnife.bind(this,itemView)
        }

        fun bind(record: TemplateSignatories,i:Int,listener: OnItemClickListener) {
            tvSerial.text = record.serialNumber.toString()
            tvName.text = record.name
            // A sign of 0 shows the copy-only label; any other value shows the must-sign label.
            tvSign.text = if(record.sign == 0) "仅抄送" else "需签署"
            tvSignName.text = record.signName
            tvSignPhone.text = record.signContact
            // The edit icon and the tap handler below both depend on assignation being 0.
            imgEdit.visibility = if(record.assignation == 0) View.VISIBLE else View.GONE
            // The tap passes the record and the position i captured at bind time, so that position
            // can be stale after the list changes without a rebind.
            rlEdit.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if (record.assignation==0){
                        if (listener!=null){
                            listener.onItemClick(record,i)
                        }
                    }
                }
            })
        }
    }

    /**
     * Holds a row for a signer whose assignation is 0, where the signer details can be edited.
     */
    class View2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_serial)
        lateinit  var tvSerial: TextView
        @BindView(R.id.tv_name)
        lateinit  var tvName: TextView
        @BindView(R.id.tv_sign)
        lateinit  var tvSign: TextView
        @BindView(R.id.tv_signName)
        lateinit  var tvSignName: TextView
        @BindView(R.id.tv_signPhone)
        lateinit var tvSignPhone:TextView
        @BindView(R.id.tv_click)
        lateinit var tvClick:TextView
        @BindView(R.id.ll_edit)
        lateinit var  llEdit:LinearLayout
        @BindView(R.id.ll_sign)
        lateinit var  llSign:LinearLayout

        init{
            ButterKnife.bind(this,itemView)
        }

        fun bind(record: TemplateSignatories,i:Int,listener: OnItemClickListener) {
            tvSerial.text = record.serialNumber.toString()
            tvName.text = record.name
            tvSign.text = if(record.sign == 0) "仅抄送" else "需签署"
            // Every tap is forwarded with no assignation check, because this holder is only
            // created for assignation 0.
            llEdit.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if (listener!=null){
                        listener.onItemClick(record,i)
                    }
                }
            })
           // A null or empty contact shows the tv_click prompt instead of the details. Both
           // branches set both visibilities because a recycled row keeps the state of the row it
           // last showed.
           if(record.signContact.isNullOrEmpty()){
                llSign.visibility = View.GONE
                tvClick.visibility = View.VISIBLE
           }else{
               llSign.visibility = View.VISIBLE
               tvClick.visibility = View.GONE
               tvSignName.text = record.signName
               tvSignPhone.text = record.signContact
           }

        }
    }
    /**
     * Implemented by the screen that owns the adapter, which receives the tapped signer and its
     * position.
     */
    interface OnItemClickListener{
        fun onItemClick(data: TemplateSignatories, position: Int)
    }
}

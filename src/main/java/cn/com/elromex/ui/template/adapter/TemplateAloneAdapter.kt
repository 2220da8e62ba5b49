/*
 * Adapts a list of template signatories for a RecyclerView, dropping the first entry and showing
 * each remaining one with a single edit layout. updateData refills the adapter's own list. The
 * ViewHolder binds each row to either a name and contact pair or a click prompt. Clicks and long
 * clicks go out through the two listener interfaces, and the positions they carry are shifted up
 * by one so they index the list the caller passed in rather than the displayed rows.
 */
package cn.com.elromex.ui.template.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.bean.TemplateSignatories
import cn.com.elromex.base.ui.adapter.BaseAdapter

/**
 * Description:模板签约人
 */
class TemplateAloneAdapter(private val context: Context ,var mListener: OnSignerClickListener): BaseAdapter<TemplateAloneAdapter.ViewHolder, TemplateSignatories>(context) {

    /**
     * The adapter owns this list and refills it in place; it starts empty, so getItemCount returns
     * 0 until updateData runs.
     */
    private var items: MutableList<TemplateSignatories>? = mutableListOf()
    /**
     * Read at bind time, so rows bound before setOnLongClickListener is called keep no long-click
     * handler until they are rebound.
     */
    private var longClickListener: OnItemLongClickListener? = null

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    // The first entry of the list is not shown
    fun updateData(dataList: List<TemplateSignatories>){
        this.items!!.clear()
        this.items!!.addAll(dataList)
        // Removes the first element from the adapter's copy only, so the caller's list keeps it;
        // an empty dataList makes removeAt throw IndexOutOfBoundsException.
        this.items!!.removeAt(0)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_template_alone_signer_edit_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position], position, mListener, longClickListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_signName)
        lateinit var tvSignName: TextView
        @BindView(R.id.tv_signPhone)
        lateinit var tvSignPhone: TextView
        @BindView(R.id.tv_click)
        lateinit var tvClick: TextView
        @BindView(R.id.ll_edit)
        lateinit var llEdit: LinearLayout
        @BindView(R.id.ll_sign)
        lateinit var llSign: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(record: TemplateSignatories, position: Int, listener: OnSignerClickListener,
                 longClickListener: OnItemLongClickListener?) {

            itemView.setOnLongClickListener {
                if (longClickListener != null) {
                    // Adding one accounts for the dropped first entry: display row 0 is reported
                    // as position 1, which is dataList[1] as given to updateData.
                    longClickListener.onItemLongClick(it,position+1)
                }
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                true
            }

            llEdit.setOnLongClickListener {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(it,position+1)
                }
                true
            }

            llEdit.setOnClickListener{
                if (listener != null) {
                    listener.onSignerClick(record,position+1)
                }
            }

            // A null or empty contact hides the signer block and shows only the tvClick prompt;
            // otherwise the prompt is hidden and the name and contact are filled in.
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

    fun setOnLongClickListener(longClickListener: OnItemLongClickListener) {
        this.longClickListener = longClickListener
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View, position: Int)
    }

    /**
     * 绑定签约人事件
     */
    interface OnSignerClickListener{
        fun onSignerClick(record: TemplateSignatories, position: Int)
    }
}

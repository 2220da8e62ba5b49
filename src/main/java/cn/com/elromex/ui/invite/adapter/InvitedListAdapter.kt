/*
 * Shows invite registration records in a RecyclerView, one row for each record. setRecords
 * replaces the whole list and refreshes every row. Each row is inflated from item_invited_layout.
 * ButterKnife binds the row's views when the ViewHolder is built, and bindRecord then fills them
 * from one record.
 */
package cn.com.elromex.ui.invite.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.InviteRegister
import cn.com.elromex.base.ui.adapter.BaseAdapter

class InvitedListAdapter(private val context: Context) : BaseAdapter<InvitedListAdapter.ViewHolder, InviteRegister>(context) {

    /**
     * This is null until setRecords is first called. getItemCount then reports 0, so no row is
     * bound before data arrives.
     */
    private var records: List<InviteRegister>? = null

    fun setRecords(dataList: List<InviteRegister>) {
        this.records = dataList
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return records?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_invited_layout, parent, false)
        return ViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion holds because getItemCount is nonzero only after setRecords has
        // assigned records.
        holder.bindRecord(records!![position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_contact)
        lateinit var tvContact: TextView
        @BindView(R.id.tv_reward)
        lateinit var tvReward: TextView

        @BindView(R.id.tv_status)
        lateinit var tvStatus: TextView


        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindRecord(record: InviteRegister) {
            tvContact.text = record.invitedUserPhone.toString()
            tvReward.text = record.couponName.toString()
            // A couponObtainStatus of exactly 1 picks the first label, and any other value,
            // including 0, picks the second.
            tvStatus.text = if (record.couponObtainStatus==1) "已发放" else "未发放"


        }
    }
}

/*
 * Shows contract notices in a RecyclerView, newest first. setNotices keeps the given list, sorts
 * it with GmtCreateComparator and refreshes the view, and getItemCount and bindHolder then read
 * that same list. Each row is one inflated layout whose views ButterKnife wires in ViewHolder and
 * bind fills from a CompactNoticeBean.
 */
package cn.com.elromex.ui.message.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.CompactNoticeBean
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.utils.DateFormatUtils
import java.text.SimpleDateFormat
import java.util.Comparator

class ContractNoticeAdapter(private val context: Context) : BaseAdapter<RecyclerView.ViewHolder, CompactNoticeBean>(context) {
    /**
     * Null until setNotices runs, so the adapter reports zero items before then.
     */
    private var notices: MutableList<CompactNoticeBean>? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds this ViewHolder, whatever the
        // view type.
        bindHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun setNotices(dataList: MutableList<CompactNoticeBean>) {
        // The caller's own list is kept and sorted in place, so the caller sees the new order too;
        // lists of zero or one item skip the sort.
        this.notices = dataList
        if (dataList.size > 1) {
            dataList.sortWith(GmtCreateComparator())
        }
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notices?.size ?: 0
    }

    fun createHolder(parent: ViewGroup, viewType: Int): cn.com.elromex.ui.message.adapter.ContractNoticeAdapter.ViewHolder {
        val view = inflater.inflate(R.layout.item_contract_notice_layout, parent, false)
        return ViewHolder(view)
    }

    fun bindHolder(holder: ViewHolder, position: Int) {
        // The !! relies on RecyclerView binding only positions below getItemCount, which is
        // nonzero only once notices is set.
        holder.bind(context, notices!![position])
    }


    class ViewHolder : RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        lateinit var llItem: LinearLayout
        @BindView(R.id.tv_title)
        lateinit var tv_title: TextView
        @BindView(R.id.tv_dec)
        lateinit var tv_dec: TextView
        @BindView(R.id.tv_date)
        lateinit var tv_date: TextView
        @BindView(R.id.tv_dec2)
        lateinit var tv_dec2: TextView
        @BindView(R.id.tv_dec3)
        lateinit var tv_dec3: TextView

        constructor(itemView: View) : super(itemView) {
            // Fills the @BindView fields from itemView; they are lateinit, so reading one before
            // this runs throws.
            ButterKnife.bind(this, itemView)
        }

        fun bind(context: Context, messageReq: CompactNoticeBean) {
            tv_date.text = DateFormatUtils.toChineseMinute(messageReq.gmtCreate)
            tv_title.setText(messageReq.compactTheme)
            tv_dec.setText(messageReq.compactStartDate)
            tv_dec2.text = messageReq.sponsorName
            // noticeType values 1 through 5 each get a fixed label; any other value leaves the
            // text empty.
            tv_dec3.text = when (messageReq.noticeType) {
                1 -> "待签署通知"
                2 -> "待完善通知"
                3 -> "催签通知"
                4 -> "撤销通知"
                5 -> "签署完成通知"
                else -> ""
            }
        }

    }

    class GmtCreateComparator : Comparator<CompactNoticeBean> {

        override fun compare(o1: CompactNoticeBean, o2: CompactNoticeBean): Int {
            //注意: 先传 o2 再传 o1, 按时间降序排列
            val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm")
            // The pattern stops at minutes, so two times in the same minute compare equal and keep
            // their order because sortWith is stable; text that fails to parse throws
            // ParseException and aborts the sort.
            return compareValues(sdf1.parse(o2.gmtCreate), sdf2.parse(o1.gmtCreate))
        }
    }

}

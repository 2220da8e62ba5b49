/*
 * Shows message records in a RecyclerView, newest first by sendTime. setMessages keeps the given
 * list, sorts it with SendTimeComparator and refreshes the view, and getItemCount and bindHolder
 * read that list. Each row's views are wired by ButterKnife in ViewHolder and filled by bind from
 * a MessageRecord.
 */
package cn.com.elromex.ui.message.adapter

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
import cn.com.elromex.base.bean.MessageRecord
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.utils.DateFormatUtils
import java.text.SimpleDateFormat
import java.util.Comparator

class MessageListAdapter(private val context: Context) : BaseAdapter<RecyclerView.ViewHolder, MessageRecord>(context) {
    /**
     * Null until setMessages runs, so getItemCount returns 0 before then.
     */
    private var messages: MutableList<MessageRecord>? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder is the only source of holders here.
        bindHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun setMessages(dataList: MutableList<MessageRecord>) {
        // The list is stored by reference and sorted in place, so the caller's list is reordered;
        // zero or one item skips the sort.
        this.messages = dataList
        if (dataList.size > 1) {
            dataList.sortWith(SendTimeComparator())
        }
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return messages?.size ?: 0
    }

    fun createHolder(parent: ViewGroup, viewType: Int): cn.com.elromex.ui.message.adapter.MessageListAdapter.ViewHolder {
        val view = inflater.inflate(R.layout.item_message_layout, parent, false)
        return ViewHolder(view)
    }

    fun bindHolder(holder: ViewHolder, position: Int) {
        // The !! holds only after setMessages, since RecyclerView asks for no position while the
        // count is 0.
        holder.bind(context, messages!![position])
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
        @BindView(R.id.img_type)
        lateinit var img_type: ImageView

        constructor(itemView: View) : super(itemView) {
            // Binds the lateinit view fields; touching one before this throws.
            ButterKnife.bind(this, itemView)
        }

        fun bind(context: Context, messageReq: MessageRecord) {
            tv_title.text = messageReq.title
            tv_dec.text = messageReq.summary
            // The shown date comes from createDate, while the row order comes from sendTime.
            tv_date.text = DateFormatUtils.toChineseDateTime(messageReq.createDate)
            // Type 1 gets the notice icon; every other type, including unknown ones, gets the
            // active icon.
            if (messageReq.type == 1) {
                img_type.setBackgroundResource(R.drawable.ic_message_notice)
            } else {
                img_type.setBackgroundResource(R.drawable.ic_message_active)
            }
        }

    }

    class SendTimeComparator : Comparator<MessageRecord> {

        override fun compare(o1: MessageRecord, o2: MessageRecord): Int {
            //注意: 先传 o2 再传 o1, 按时间降序排列
            val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Parsing includes seconds, so records a few seconds apart still sort apart; an
            // unparseable sendTime throws ParseException and stops the sort.
            return compareValues(sdf1.parse(o2.sendTime), sdf2.parse(o1.sendTime))
        }
    }

}

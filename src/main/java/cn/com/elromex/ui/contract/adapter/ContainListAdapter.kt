/*
 * Shows contract records in a RecyclerView, one row per Record, with a status-coloured label, a
 * date line chosen by the list's status code, the initiator and signer names, and a more button.
 * The adapter holds the list given to setRecords and passes row creation and binding to its
 * ViewHolder, whose views are bound with ButterKnife. After layout, binding checks whether the
 * signer names were cut off and, if so, enables a popup listing them. Tapping the more button
 * builds a status-dependent menu from MenuFactory in a ListMenuPopup next to the button and
 * reports the chosen entry to ItemMenuListener.
 */
package cn.com.elromex.ui.contract.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.bean.MenuBean
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.utils.MenuFactory
import cn.com.elromex.view.ListMenuPopup
import cn.com.elromex.view.MoreListPopup

/**
 * status is the list's status code and is used only to pick each row's date line; mLayoutManager
 * tells whether a tapped row is the last visible one.
 */
class ContainListAdapter(private var context: Context,
                         private val status: String,
                         private var mLayoutManager: LinearLayoutManager,
                         var mListener: ItemMenuListener) : BaseAdapter<RecyclerView.ViewHolder, Record>(context) {

    /**
     * Null until setRecords is first called; the adapter keeps the caller's list reference, so
     * later changes to that list reach the screen only after a notify call.
     */
    private var records: MutableList<Record>? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent!!, viewType)
    }

    fun setRecords(dataList: MutableList<Record>) {
        this.records = dataList
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Returns 0 before setRecords, so bindHolder is never reached while records is still null.
        return records?.size ?: 0
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_contract_layout, parent, false)
        return ViewHolder(view)
    }

    fun bindHolder(holder: ViewHolder, position: Int) {
        // The more-button listener is rebuilt on every bind and captures this record and the
        // position as of this bind.
        holder.bindRecord(records!![position], context, status)
        holder.setMenuClickListener(context, mLayoutManager, holder.cbMore, position, records!![position], mListener)
    }

    /**
     * onItemMenu receives the record and the index of the chosen popup menu entry, not the row's
     * adapter position.
     */
    interface ItemMenuListener {
        fun onItemMenu(record: Record, position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.cb_more)
        lateinit var cbMore: ImageView

        @BindView(R.id.tv_status)
        lateinit var tvStatus: TextView

        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView

        @BindView(R.id.tv_from)
        lateinit var tvFrom: TextView

        @BindView(R.id.tv_to)
        lateinit var tvTo: TextView

        @BindView(R.id.img_detail)
        lateinit var imgDetail: ImageView

        @BindView(R.id.ll_to)
        lateinit var llTo: LinearLayout

        /**
         * Must run before any lateinit view field is read; ButterKnife fills them from itemView by
         * their ids.
         */
        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindRecord(record: Record, context: Context, status: String) {
            tvName.text = record.compactTheme.toString()
            bindStatus(record, context)
            bindDetails(record, status)
            // Offer the full recipient list once the second line of names is cut off
            tvTo.post {
                // post defers the check until tvTo has been laid out, because its layout is not
                // ready during binding; index 1 is the second text line.
                val ellipsisCount = tvTo.layout.getEllipsisCount(1)
                if (ellipsisCount > 0) {
                    imgDetail.visibility = View.VISIBLE
                    setDetailClickListeners(context, record.signName)
                } else {
                    // Clearing the listeners matters because holders are recycled and may still
                    // carry a previous record's popup handlers.
                    imgDetail.visibility = View.GONE
                    llTo.setOnClickListener(null)
                    llTo.isClickable = false
                    imgDetail.setOnClickListener(null)
                }
            }
        }

        private fun setDetailClickListeners(context: Context, s: String?) {
            llTo.setOnClickListener { showNames(context, s) }
            imgDetail.setOnClickListener { showNames(context, s) }
        }

        fun bindStatus(record: Record, context: Context) {
            // Codes not listed here fall back to the same red as "03".
            val color = when (record.compactBelongedStatus) {
                "01" -> "#6d7278"
                "02" -> "#99A9BF"
                "03" -> "#DF001B"
                "04" -> "#0BC161"
                "05" -> "#DF001B"
                "06" -> "#DF001B"
                "07" -> "#006EFE"
                "08" -> "#f5a623"
                "10" -> "#f5a623"
                "11" -> "#006EFE"
                else -> "#DF001B"
            }
            tvStatus.setTextColor(Color.parseColor(color))
            tvStatus.text = record.compactBelongedStatusDesc
        }

        fun bindDetails(record: Record, status: String) {
            // The date depends on the adapter's list status, not the record's own status; "06" and
            // "08" both show signDeadline, and unknown codes show compactStartDate like "07".
            val dateText = when (status) {
                "01" -> "创建时间：${record.gmtCreate}"
                "02" -> "撤销时间：${record.compactRevocationDate}"
                "03" -> "拒签时间：${record.compactRefuseDate}"
                "04" -> "完成时间：${record.compactEndDate}"
                "05" -> "过期时间：${record.validityEndDate}"
                "06" -> "签署截止时间：${record.signDeadline}"
                "07" -> "发起时间：${record.compactStartDate}"
                "08" -> "签署截止时间：${record.signDeadline}"
                else -> "发起时间：${record.compactStartDate}"
            }
            tvDate.text = dateText
            tvFrom.text = record.initiatorName.toString()
            tvTo.text = record.signName.toString()
        }

        fun setMenuClickListener(context: Context, layoutManager: LinearLayoutManager, view: View, position: Int, record: Record, listener: ItemMenuListener) {
            cbMore.setOnClickListener(ViewHolder.MenuClickListener(record, position, layoutManager, view, context, listener))
        }

        private class MenuClickListener(private val record: Record,
                                        private val position: Int,
                                        private val layoutManager: LinearLayoutManager,
                                        private val anchor: View,
                                        private val context: Context,
                                        private val listener: ItemMenuListener) : View.OnClickListener {
            override fun onClick(v: View?) {
                // Status "06" records whose sign status is not "01" use the "062" menu set
                val status = if (record.compactBelongedStatus == "06") {
                    // For example, status "06" with signStatus "01" stays "06", while "06" with
                    // any other signStatus becomes "062".
                    if (record.signStatus == "01") record.compactBelongedStatus else "062"
                } else {
                    record.compactBelongedStatus
                }
                val menuBeanList = ArrayList<MenuBean>()
                menuBeanList.addAll(MenuFactory.getMenusForStatus(status))
                // The last visible item opens its menu upwards
                val reverse = (layoutManager.findLastVisibleItemPosition() == position)
                val location = IntArray(2)
                anchor.getLocationOnScreen(location)
                // The popup sits at the button's right edge and at its top when opening upwards,
                // else at its bottom: an anchor at (600, 1200) sized 48 by 48 gives (648, 1248),
                // or (648, 1200) for the last visible row.
                val x = location[0] + anchor.measuredWidth
                val y = if (reverse) location[1] else location[1] + anchor.measuredHeight

                var popup = ListMenuPopup(context,
                        reverse,
                        menuBeanList,
                        object : ListMenuPopup.OnMenuItemClickListener {
                            override fun onItemSelected(view: View, menuPosition: Int) {
                                listener.onItemMenu(record, menuPosition)
                            }
                        })
                // Show and dismiss animations mirror each other, with opposite signs for upward
                // and downward menus.
                if (reverse) {
                    popup.setShowAnimation(popup.createTranslateAnimation(1f, 0f))
                    popup.setDismissAnimation(popup.createTranslateAnimation(0f, 1f))
                } else {
                    popup.setShowAnimation(popup.createTranslateAnimation(-1f, 0f))
                    popup.setDismissAnimation(popup.createTranslateAnimation(0f, -1f))
                }
                popup.showPopupWindow(x, y)
            }
        }

        private fun showNames(context: Context, s: String?) {
            // signName is split on the "、" separator and the pieces are passed as a list to
            // MoreListPopup.
            val strings: List<String> = s!!.split("、")
            val popup = MoreListPopup(context, strings)
            popup.showPopupWindow()
        }
    }
}

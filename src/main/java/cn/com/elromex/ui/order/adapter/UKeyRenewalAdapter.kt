/*
 * Shows a list of USB key renewal orders in a RecyclerView, one row per RenewOrderBean. setData
 * stores the list and redraws every row. RecyclerView then inflates rows in onCreateViewHolder and
 * fills them in onBindViewHolder through ViewHolder.bind. bind turns an order into text: renewal
 * years, status text colored by status code, fee, coupon, invoice state and a paid-or-due total.
 */
package cn.com.elromex.ui.order.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.bean.RenewOrderBean
import cn.com.elromex.base.ui.adapter.BaseAdapter

/**
  * - Description : USBKEY续费订单列表
  */
class UKeyRenewalAdapter(private val context: Context, var mListener: RenewalListener) : BaseAdapter<UKeyRenewalAdapter.ViewHolder, RenewOrderBean>(context) {

    /**
     * Null until setData runs, so the row count is zero until then; it holds the caller's list
     * itself, not a copy.
     */
    private var orders: List<RenewOrderBean>? = null

    interface RenewalListener {

    }


    fun setData(dataList: List<RenewOrderBean>) {
        this.orders = dataList
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (orders == null) 0 else orders!!.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_ukey_renewal_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // orders is non-null here, because binding only happens for positions below getItemCount,
        // which is zero while orders is null.
        holder.bind(orders!![position], context)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView only reuses a row's holder for that
        // same position.
        return position
    }

    /**
     * item的ViewHolder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_much)
        lateinit var tvMuch: TextView

        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView

        @BindView(R.id.tv_status)
        lateinit var tvStatus: TextView

        @BindView(R.id.tv_state)
        lateinit var tvState: TextView

        @BindView(R.id.tv_orderid)
        lateinit var tvOrderid: TextView

        @BindView(R.id.tv_coupon)
        lateinit var tvCoupon: TextView

        @BindView(R.id.tv_total)
        lateinit var tvTotal: TextView

        @BindView(R.id.tv_time)
        lateinit var tvTime: TextView

        init {
            // Must run before bind, since every view field is lateinit and reading one that was
            // never set throws.
            ButterKnife.bind(this, itemView)
        }

        fun bind(bean: RenewOrderBean, context: Context) {
            tvStatus.text = bean.orderStatusDesc
            val date = bean.esealYear
            // When esealYear is null or empty, tvTime is cleared.
            if (date != null && date.isNotEmpty()) {
                // For example, an esealYear of 2 shows 续费2年.
                tvTime.text = "续费${date}年"
            } else {
                tvTime.text = ""
            }
            // Codes outside 01 to 08 leave the status text in whatever color it already had.
            when (bean.orderStatus) {
                "01" ->
                    tvStatus.setTextColor(Color.parseColor("#666666"))
                "02" ->
                    tvStatus.setTextColor(Color.parseColor("#006EFE"))
                "03" ->
                    tvStatus.setTextColor(Color.parseColor("#006EFE"))
                "04" ->
                    tvStatus.setTextColor(Color.parseColor("#F76260"))
                "05" ->
                    tvStatus.setTextColor(Color.parseColor("#666666"))
                "06" ->
                    tvStatus.setTextColor(Color.parseColor("#006EFE"))
                "07" ->
                    tvStatus.setTextColor(Color.parseColor("#006EFE"))
                "08" ->
                    tvStatus.setTextColor(Color.parseColor("#0BC161"))
            }
            tvMuch.text = "¥" + (bean.originFee ?: 0)

            tvDate.text = bean.createTime.toString()

            tvOrderid.text = bean.orderNo.toString()

            // Invoice codes other than 0, 1 and 2 clear the label.
            tvState.text = when (bean.invoiceStatus) {
                0 -> "无需发票"
                1 -> "开票中"
                2 -> "已开票"
                else -> ""
            }



            // A missing or empty couponId shows ¥0 whatever the other coupon fields hold;
            // couponType 1 shows a money amount, and any other type shows a discount rate.
            if (!bean.couponId.isNullOrEmpty()) {
                if (bean.couponType == 1) {
                    // Calling stripTrailingZeros and then toPlainString turns 10.00 into 10 rather
                    // than 1E+1, and 8.50 into 8.5.
                    tvCoupon.text = "¥" + bean.couponMoney.stripTrailingZeros().toPlainString()//代金券

                } else {
                    tvCoupon.text = bean.couponMoney.stripTrailingZeros().toPlainString() + "折"//折扣券
                }
            } else {
                tvCoupon.text = "¥0"
            }

            // Statuses 01, 02 and 05 label the total as still due, and all other statuses label it
            // as paid; a null total shows as 0.
            if (bean.orderStatus == "01" || bean.orderStatus == "02" || bean.orderStatus == "05") {
                tvTotal.text = "应付：¥" + (bean.totalFee ?: 0)
            } else {
                tvTotal.text = "已付：¥" + (bean.totalFee ?: 0)
            }

        }

    }
}

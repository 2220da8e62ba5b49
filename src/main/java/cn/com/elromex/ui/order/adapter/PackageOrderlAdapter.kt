/*
 * Shows a list of package orders in a RecyclerView, one row per order. setData replaces the shared
 * list and redraws, onCreateViewHolder inflates the row layout, and onBindViewHolder fills each
 * row through ViewHolder.bindOrder. It also hooks the row's download label to the
 * OnDownloadListener passed in at construction. Rows appear only after setData has been called,
 * because until then the count is zero.
 */
package cn.com.elromex.ui.order.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.PackageOrderBean
import cn.com.elromex.base.ui.adapter.BaseAdapter

/**
 * mListener is kept for the adapter's lifetime and handed to every row's download label.
 */
class PackageOrderlAdapter(context: Context, var mListener: OnDownloadListener) :
        BaseAdapter<PackageOrderlAdapter.ViewHolder, PackageOrderBean>(context) {
    /**
     * The caller's list is held by reference, and null means no data has been set yet.
     */
    private var beans: List<PackageOrderBean>? = null
    private val mContext: Context

    interface OnDownloadListener {
        fun onDownload(bean: PackageOrderBean)
    }

    init {
        mContext = context
    }

    /**
     * Swaps in the whole list and redraws every row, with no diffing against the old list.
     */
    fun setData(dataList: List<PackageOrderBean>) {
        beans = dataList
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never reached before setData.
        return if (beans == null) 0 else beans!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageOrderlAdapter.ViewHolder {
        val view = inflater.inflate(R.layout.item_package_order_layout, parent, false)
        return PackageOrderlAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: PackageOrderlAdapter.ViewHolder, position: Int) {
        // beans is non-null here because a positive item count requires a list.
        holder.bind(beans!!.get(position), mContext)
        holder.setDownloadListener(beans!!.get(position), mListener)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_much)
        lateinit var tvMuch: TextView
        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView
        @BindView(R.id.tv_status)
        lateinit var tvStatus: TextView
        @BindView(R.id.tv_state)
        lateinit var tvState: TextView
        @BindView(R.id.tv_download)
        lateinit var tvDownload: TextView
        @BindView(R.id.img_down)
        lateinit var imgDown: ImageView
        @BindView(R.id.tv_orderid)
        lateinit var tvOrderid: TextView
        @BindView(R.id.ll_coupon)
        lateinit var ll_coupon: LinearLayout
        @BindView(R.id.tv_coupon)
        lateinit var tv_coupon: TextView
        @BindView(R.id.tv_total)
        lateinit var tv_total: TextView


        /**
         * Binding must run in the constructor, before bindOrder reads the lateinit views, which
         * would otherwise throw UninitializedPropertyAccessException.
         */
        init {
            ButterKnife.bind(this, itemView)
        }


        fun bind(bean: PackageOrderBean, context: Context) {
            bindOrder(bean)
        }

        fun bindOrder(bean: PackageOrderBean) {
            // Status "01" shows the payment-success text and "02" the payment-failed text. Any
            // other status clears the text, so a recycled row never keeps an old label.
            when (bean.orderStatus) {
                "01" -> {

                    tvStatus.setTextColor(Color.parseColor("#0BC161"))
                    tvStatus.setText("支付成功")
                }
                "02" -> {
                    tvStatus.setTextColor(Color.parseColor("#F76260"))
                    tvStatus.setText("支付失败")
                }
                else -> {
                    tvStatus.setTextColor(Color.parseColor("#F76260"))
                    tvStatus.setText("")
                }
            }
            // For example, name "A", signSum 10 and originFee 99 give "A  10份 - 99元".
            tvMuch.setText(bean.signPackageName + "  " + bean.signSum + "份" + " - " + bean.originFee + "元")
            tvDate.setText(bean.gmtCreate.toString())

            // invoiceStatus 0, 1 and 2 map to no invoice needed, invoicing and invoiced, and any
            // other value leaves the field blank.
            tvState.setText(
                when (bean.invoiceStatus) {
                    0 -> "无需发票"
                    1 -> "开票中"
                    2 -> "已开票"
                    else -> ""
                }
            )
            when (bean.invoiceStatus) {

            }
            tvOrderid.setText(bean.orderNo.toString())

            // A null or empty couponId shows ¥0. Coupon type 1 is shown as a yen amount, and any
            // other type as a discount with 折. stripTrailingZeros plus toPlainString turn 5.00
            // into "5" and 8.50 into "8.5" without scientific notation.
            if (bean.couponId.isNullOrEmpty()) {
                tv_coupon.setText("\u00a50")
            } else {
                if (bean.couponType == 1) {
                    tv_coupon.setText("\u00a5" + bean.couponMoney.stripTrailingZeros().toPlainString())
                } else {
                    tv_coupon.setText(bean.couponMoney.stripTrailingZeros().toPlainString() + "折")
                }
            }

            // Only status "01" labels the amount as paid, and every other status, failure
            // included, labels it as payable.
            if (bean.orderStatus == "01") {
                tv_total.setText("已付：\u00a5" + bean.amountPayable)
            } else {
                tv_total.setText("应付：\u00a5" + bean.amountPayable)
            }
        }

        fun setDownloadListener(packageOrderBean: PackageOrderBean, listener: PackageOrderlAdapter.OnDownloadListener) {
            // Each bind creates a new click listener that captures this row's bean, so a recycled
            // holder reports the order it currently shows.
            tvDownload.setOnClickListener(PackageOrderlAdapter.ViewHolder.DownloadClickListener(listener, packageOrderBean))
        }

        internal class DownloadClickListener(private val listener: PackageOrderlAdapter.OnDownloadListener?, private val bean: PackageOrderBean) : View.OnClickListener {

            override fun onClick(v: View) {
                // The listener type is nullable here, so a null listener makes the click do
                // nothing.
                if (listener != null) {
                    listener.onDownload(bean)
                }
            }


        }


    }
}

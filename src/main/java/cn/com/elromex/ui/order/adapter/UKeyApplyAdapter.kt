/*
 * Renders a list of order records as cards showing the order number, creation time, a colored
 * status, the total, a coupon summary, seal details and status-dependent action buttons.
 * setDataList stores the list and refreshes everything. onBindViewHolder passes each record and
 * the current listener to ViewHolder.bind. bind picks a personal or company layout from
 * UserPrefs.isCompany and then sets up the buttons. Clicks on the buttons or the whole row reach
 * the listener as numeric action codes, so the listener must be set before rows are bound.
 */
package cn.com.elromex.ui.order.adapter

import android.annotation.SuppressLint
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
import cn.com.elromex.base.bean.ApplyOrderBean
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.MyRecyclerView
import com.bumptech.glide.Glide

class UKeyApplyAdapter(private val context: Context) : BaseAdapter<UKeyApplyAdapter.ViewHolder, ApplyOrderBean>(context) {

    /**
     * Stays null until setDataList is called; getItemCount reports 0 meanwhile, so no row is bound
     * against a null list.
     */
    private var dataList: List<ApplyOrderBean>? = null

    /**
     * The action argument carries an action code, not the adapter position: 0 submit, 1 cancel,
     * 2 pay, 3 resubmit, 4 for status 08, 5 for status 05, 6 whole-row click.
     */
    interface OnActionClickListener {
        fun onActionClick(action: Int, item: ApplyOrderBean)
    }

    /**
     * Each bind captures the listener held at that moment, so replacing it later reaches only rows
     * bound afterwards.
     */
    private var onActionClickListener: OnActionClickListener? = null


    fun setDataList(dataList: List<ApplyOrderBean>) {
        this.dataList = dataList
        // Rebinds every visible row, because the adapter keeps no record of which items changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_package_order_sign_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Safe to force here because getItemCount returns 0 while dataList is null, so this is
        // only reached once a list has been set.
        holder.bind(dataList!![position], context, onActionClickListener)
    }

    fun setOnActionClickListener(listener: OnActionClickListener) {
        this.onActionClickListener = listener
    }

    /**
     * Fields are filled by ButterKnife in init, so they are usable as soon as the holder is
     * constructed and before bind runs.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_orderNo)
        lateinit var tvOrderNo: TextView

        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView

        @BindView(R.id.tv_status)
        lateinit var tvStatus: TextView

        @BindView(R.id.img_sign)
        lateinit var imgSign: ImageView

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.recycle_view)
        lateinit var recycleView: MyRecyclerView

        @BindView(R.id.tv_num)
        lateinit var tvNum: TextView

        @BindView(R.id.tv_amount)
        lateinit var tvAmount: TextView

        @BindView(R.id.tv_tatol)
        lateinit var tvTatol: TextView

        @BindView(R.id.tv_cancel)
        lateinit var tvCancel: TextView

        @BindView(R.id.tv_next)
        lateinit var tvNext: TextView

        @BindView(R.id.tv_coupon)
        lateinit var tvCoupon: TextView

        @BindView(R.id.tv_couponfee)
        lateinit var tvCouponfee: TextView

        @BindView(R.id.ll_seal)
        lateinit var llSeal: LinearLayout

        @BindView(R.id.ll_sign)
        lateinit var llSign: LinearLayout

        @BindView(R.id.ll_item)
        lateinit var llItem: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: ApplyOrderBean, context: Context, listener: OnActionClickListener?) {
            // 基础信息
            tvOrderNo.text = "订单号：${item.orderNo}"  //订单编号
            tvDate.text = item.createTime.toString() //下单时间


            // Statuses outside 01 to 08 leave the text color untouched, so a recycled row keeps
            // the color it last showed.
            tvStatus.text = item.orderStatusDesc
            when (item.orderStatus) {
                "01" -> tvStatus.setTextColor(Color.parseColor("#666666"))
                "02" -> tvStatus.setTextColor(Color.parseColor("#006EFE"))
                "03" -> tvStatus.setTextColor(Color.parseColor("#006EFE"))
                "04" -> tvStatus.setTextColor(Color.parseColor("#F76260"))
                "05" -> tvStatus.setTextColor(Color.parseColor("#666666"))
                "06" -> tvStatus.setTextColor(Color.parseColor("#006EFE"))
                "07" -> tvStatus.setTextColor(Color.parseColor("#006EFE"))
                "08" -> tvStatus.setTextColor(Color.parseColor("#0BC161"))
            }
            tvTatol.text = "¥ " + item.totalFee // 订单总金额

            // 个人专属渲染
            tvCouponfee.visibility = View.VISIBLE
            // Personal accounts get a single-seal block with image and name, and the seal list
            // block is hidden; company accounts get the nested seal list, and the single-seal
            // block is hidden.
            if (!UserPrefs.isCompany) {
                llSeal.visibility = View.GONE


                if (item.couponId.isNullOrEmpty()) {
                    tvCoupon.text = "共1件，"
                    tvCouponfee.text = ""
                    tvCouponfee.visibility = View.GONE

                } else {
                    tvCoupon.text = "共1件，优惠券："
                    // Type 1 shows the coupon as a money amount, any other type as a discount.
                    // stripTrailingZeros plus toPlainString turns 10.50 into "10.5" and 100.00
                    // into "100" rather than "1E+2".
                    if (item.couponType == 1) {
                        tvCouponfee.text = "¥" + item.couponMoney.stripTrailingZeros().toPlainString()

                    } else {
                        tvCouponfee.text = item.couponMoney.stripTrailingZeros().toPlainString() + "折"
                    }
                    tvCouponfee.text = "¥" + item.couponFee
                }


                tvNum.text = "应付总额："

                tvAmount.text = "¥ " + item.totalFee // 订单总金额


                // Only the first seal is shown; with a null or empty list the name and image keep
                // whatever the recycled row last held.
                if (item.sealList != null && item.sealList!!.isNotEmpty()) {
                    tvName.text = item.sealList!![0].sealName.toString()  // 印章名称
                    Glide.with(context).applyDefaultRequestOptions(GlideOptions.normalOption())
                            .load(FilePathUtils.toPublicUrl(item.sealList!![0].sealUrl))
                            .into(imgSign)  // 印章图片
                }
            }

            // 企业专属渲染
            else {
                llSign.visibility = View.GONE

                // 子列表
                recycleView.apply {
                    isFocusableInTouchMode = false
                    requestFocus()
                    layoutManager = LinearLayoutManager(context)
                    // When sealList is null, none of the coupon text, count label or adapter is
                    // set, and the recycled row's previous values remain.
                    item.sealList?.let {
                        if (item.couponId.isNullOrEmpty()) {
                            // The item count comes from the seal list size, so three seals give
                            // "共3件，".
                            tvCoupon.text = "共${item.sealList!!.size}件，"
                            tvCouponfee.text = ""
                            tvCouponfee.visibility = View.GONE
                        } else {
                            tvCoupon.text = "共${item.sealList!!.size}件，优惠券："
                            if (item.couponType == 1) {
                                tvCouponfee.text = "¥" + item.couponMoney.stripTrailingZeros().toPlainString()

                            } else {
                                tvCouponfee.text = item.couponMoney.stripTrailingZeros().toPlainString() + "折"
                            }
                        }
                        tvNum.text = "应付总额："
                        adapter = UkeySealAdapter(context, item.sealList!!.toMutableList())
                        // Freezes layout and scrolling of the nested list after its adapter is
                        // set, so it only displays the seals and does not scroll on its own.
                        setLayoutFrozen(true)
                    }
                }
            }


            // Registered on every bind and replaces the previous listener, so a recycled row
            // always reports its current item.
            llItem.setOnClickListener {
                listener?.onActionClick(6, item)
            }

            // Runs last so button text and visibility reflect the item's status regardless of
            // which account branch ran above.
            updateActionButtons(context, tvCancel, tvNext, item, listener)

        }

        private fun updateActionButtons(context: Context, btnCancel: TextView, btnNext: TextView, item: ApplyOrderBean, listener: OnActionClickListener?) {

            // 默认
            btnCancel.visibility = View.VISIBLE
            btnNext.visibility = View.VISIBLE

            when (item.orderStatus) {
                // 待提交申请
                "01" -> {
                    btnCancel.text = context.getString(R.string.order_package_cancel_form)
                    btnNext.text = context.getString(R.string.order_package_go_submit)
                }
                // 待付款
                "02" -> {

                    btnCancel.text = context.getString(R.string.order_package_cancel_form)
                    btnNext.text = context.getString(R.string.order_package_go_pay)
                }
                "03" -> {

                    btnNext.visibility = View.GONE
                    btnCancel.visibility = View.GONE
                }
                // 驳回
                "04" -> {

                    btnCancel.visibility = View.GONE
                    btnNext.text = context.getString(R.string.order_package_resubmit)
                }
                "05", "06", "07" -> {

                    btnNext.visibility = View.GONE
                    btnCancel.visibility = View.GONE
                }
                "08" -> {

                    btnCancel.visibility = View.GONE
                    btnNext.visibility = View.GONE
                }

            }

            // Click handlers read orderStatus at click time from the captured item; statuses
            // without a case here produce no callback.
            btnCancel.setOnClickListener {

                when (item.orderStatus) {
                    // 待提交申请 待付款
                    "01", "02" -> listener?.onActionClick(1, item)

                    "05" -> listener?.onActionClick(5, item)

                }
            }

            btnNext.setOnClickListener {

                when (item.orderStatus) {
                    // 待提交
                    "01" -> listener?.onActionClick(0, item)
                    // 待付款 立即支付
                    "02" -> listener?.onActionClick(2, item)
                    // 驳回
                    "04" -> listener?.onActionClick(3, item)

                    "08" -> listener?.onActionClick(4, item)
                }
            }
        }
    }
}

/*
 * Shows a list of coupon records in a RecyclerView, using one of two row layouts for each record
 * based on its couponType. setCoupons stores the list and starts a full refresh. RecyclerView then
 * calls getItemViewType, onCreateViewHolder and onBindViewHolder for each visible position.
 * ButterKnife fills the ViewHolder's view fields when the holder is built. bindRecord sets every
 * background, text, colour and badge from the record on each bind, because holders are reused
 * between rows. Until setCoupons is called the count is 0, so the `!!` reads of the list are not
 * reached.
 */
package cn.com.elromex.ui.coupon.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.utils.DateFormatUtils

import java.math.BigDecimal

/**
 * 优惠券适配器：兼容折扣券和现金券
 */
class CouponListAdapter(private val context: Context) : BaseAdapter<CouponListAdapter.ViewHolder, CouponRecordBean>(context) {

    //region 属性
    /**
     * 优惠券列表
     */
    private var coupons: MutableList<CouponRecordBean>? = null

    //endregion

    //region 生命周期

    /**
     * 获取总数
     */
    override fun getItemCount(): Int = if (coupons == null) 0 else coupons!!.size

    /**
     * 获取当前条目布局样式标志位
     * @param position 列表位标
     * @return Int 返回布局标志
     */
    override fun getItemViewType(position: Int): Int = coupons!![position].couponType

    /**
     * 加载布局
     * @param parent ViewGroup 容器
     * @param viewType 布局标志
     * @return ViewHolder 元素
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            if (viewType == 1) { //现金券


                // couponType 1 gets the cash layout, and every other value, including unknown
                // ones, falls to the discount layout. Both layouts must contain all seven ids that
                // ViewHolder binds.
                ViewHolder(inflater.inflate(R.layout.item_coupon_cash_layout, parent, false))
            } else { //折扣券
                ViewHolder(inflater.inflate(R.layout.item_coupon_layout, parent, false))
            }

    /**
     * 数据绑定
     * @param holder 布局
     * @param position 列表位标
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only passes positions from 0 to getItemCount minus 1, so the list is
        // non-null whenever this runs.
        holder.bindRecord(context, coupons!![position])
    }
    //endregion

    //region 公开定义
    /**
     * 为列表设置数据集
     * @param dataList 数据集
     */
    fun setCoupons(dataList: MutableList<CouponRecordBean>) {
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // only after another notify call.
        coupons = dataList
        // Every row is rebound, since no diff of the old and new lists is made.
        notifyDataSetChanged()
    }

    //endregion

    //region 内部元素
    /**
     * 内部持有器
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //region ButterKnife 注解
        @BindView(R.id.ll_bg)
        lateinit var ll_bg: RelativeLayout
        @BindView(R.id.tv_discount)
        lateinit var tv_discount: TextView
        @BindView(R.id.tv_requirement)
        lateinit var tv_requirement: TextView
        @BindView(R.id.tv_type)
        lateinit var tv_type: TextView
        @BindView(R.id.tv_condition)
        lateinit var tv_condition: TextView
        @BindView(R.id.tv_term)
        lateinit var tv_term: TextView
        @BindView(R.id.img_status)
        lateinit var img_status: ImageView

        /**
         * ButterKnife.bind finds the matching `CouponListAdapter$ViewHolder_ViewBinding` class and
         * runs its constructor, which assigns the lateinit views. Reading any of them before this
         * line throws.
         */
        init {
            ButterKnife.bind(this@ViewHolder, itemView)
        }

        //endregion

        //region 内部方法

        /**
         * 绑定数据
         * @param context 上下文
         * @param record 记录
         */
        fun bindRecord(context: Context, record: CouponRecordBean) {
            if (record.couponType == 1) { //现金券
                // stripTrailingZeros removes scale padding, but it turns 10.00 into 1E+1, so
                // toPlainString is needed to show "10". 8.50 shows as "8.5".
                tv_discount.text = record.couponMoney.stripTrailingZeros().toPlainString()
                tv_type.text = "现金券"
                // Status 1 is used, 2 usable and 3 expired. Any other value reuses the used
                // background.
                when (record.status) {
                    1 -> {  //已使用
                        ll_bg.setBackgroundResource(R.drawable.ic_coupon_used)
                    }
                    2 -> {  //可使用
                        ll_bg.setBackgroundResource(R.drawable.ic_coupon_enable)
                    }
                    3 -> {  //已过期
                        ll_bg.setBackgroundResource(R.drawable.ic_coupon_overdue)
                    }
                    else -> {
                        ll_bg.setBackgroundResource(R.drawable.ic_coupon_used)
                    }
                }
            } else { //折扣券
                tv_discount.text = record.couponMoney.stripTrailingZeros().toPlainString()
                tv_type.text = "折扣券"
                when (record.status) {
                    1 -> {  //已使用
                        ll_bg.setBackgroundResource(R.drawable.ic_discount_used)
                    }
                    2 -> {  //可使用
                        ll_bg.setBackgroundResource(R.drawable.ic_discount_enable)
                    }
                    3 -> {  //已过期
                        // Expired discount coupons share the cash coupon's expired background.
                        ll_bg.setBackgroundResource(R.drawable.ic_coupon_overdue)
                    }
                    else -> {
                        ll_bg.setBackgroundResource(R.drawable.ic_discount_used)
                    }
                }
            }
            // Both branches set all three colours, so a recycled holder that last showed an
            // expired coupon does not keep the faded text.
            if (record.status == 3) {
                tv_type.setTextColor(Color.parseColor("#D8D8D8"))
                tv_condition.setTextColor(Color.parseColor("#D8D8D8"))
                tv_term.setTextColor(Color.parseColor("#D8D8D8"))
            } else {
                tv_type.setTextColor(Color.parseColor("#333333"))
                tv_condition.setTextColor(Color.parseColor("#333333"))
                tv_term.setTextColor(Color.parseColor("#AEAEAE"))
            }
            // The badge is reset to visible first because a recycled holder may have been hidden
            // by a status-2 record. Only status 2 hides it again.
            img_status.setVisibility(View.VISIBLE)
            when (record.status) {
                1 -> {  //已使用
                    img_status.setBackgroundResource(R.drawable.ic_status_used)
                }
                2 -> {  //可使用
                    img_status.setVisibility(View.GONE)
                }
                3 -> {  //已过期
                    img_status.setBackgroundResource(R.drawable.ic_status_overdue)
                }
                else -> {  //已冻结
                    img_status.setBackgroundResource(R.drawable.ic_status_frozen)
                }
            }
            tv_condition.text = buildProductLimit(record.productCodeList)
            // The minimum spend is rounded half-up to whole yuan, so 99.5 gives 满100元可用 and 99.4
            // gives 满99元可用.
            tv_requirement.text = "满${record.moreAvailable.setScale(0, BigDecimal.ROUND_HALF_UP)}元可用"
            // The start is receiveTime cut at its first space, so a "date time" value shows only
            // its date part. The end comes from DateFormatUtils using receiveTime and
            // availableDay.
            tv_term.text = "期限：${record.receiveTime.substring(0, record.receiveTime.indexOf(" "))} — " +
                    "${DateFormatUtils.addDaysToDate(record.receiveTime, record.availableDay)}"
        }

        /**
         * 构建产品限制文本
         * @param list 产品标记列表
         * @return String
         */
        private fun buildProductLimit(list: List<Int>): String {
            // Codes 1, 2 and 4 each append a label followed by 、, and any other code appends
            // nothing.
            val buffer = StringBuffer("仅限：")
            list.forEach {
                when (it) {
                    1 -> {
                        buffer.append("套餐、")
                    }
                    2 -> {
                        buffer.append("UKey申请、")
                    }
                    4 -> {
                        buffer.append("续费、")
                    }
                }
            }
            // Removes the last character, the trailing 、. For example, [1, 4] builds "仅限：套餐、续费、",
            // which becomes "仅限：套餐、续费".
            return buffer.deleteCharAt(buffer.lastIndex).toString()
        }
        //endregion
    }
    //endregion
}

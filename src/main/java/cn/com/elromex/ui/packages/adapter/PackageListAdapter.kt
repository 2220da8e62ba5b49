/*
 * RecyclerView adapter that shows sign packages given through setItems and reports row taps to a
 * listener. Creation inflates item_package_layout into a ViewHolder. Binding passes that holder
 * the bean at the position along with the current listener. Each row takes its colors from its
 * position in a four-color cycle and shows the first character of the name, the price, the sign
 * count and the description.
 */
package cn.com.elromex.ui.packages.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.SignPackageBean
import cn.com.elromex.base.ui.adapter.BaseAdapter

class PackageListAdapter(private var context: Context) : BaseAdapter<RecyclerView.ViewHolder, SignPackageBean>(context) {

    /**
     * Null until setItems is called, in which case getItemCount returns 0; the list is stored as
     * given, not copied.
     */
    private var items: List<SignPackageBean>? = null
    /**
     * Read when a row is bound, so a listener set later reaches only rows bound after that.
     */
    private var itemClickListener: OnItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        bindViewHolder(holder as ViewHolder, position)
    }

    fun setItems(dataList: List<SignPackageBean>) {
        items = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }


    /**
     * viewType is ignored, so every row uses one layout; attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    private fun inflateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val parentView = inflater.inflate(R.layout.item_package_layout, parent, false)
        return ViewHolder(parentView)
    }

    private fun bindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, items!![position], itemClickListener)
    }

    fun setOnClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.item)
        lateinit var item: LinearLayout

        @BindView(R.id.rl_package)
        lateinit var rlPackage: RelativeLayout

        @BindView(R.id.rl_content)
        lateinit var rlContent: RelativeLayout

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.tv_fee)
        lateinit var tvFee: TextView

        @BindView(R.id.tv_times)
        lateinit var tvTimes: TextView

        @BindView(R.id.tv_desc)
        lateinit var tvDesc: TextView

        init {
            ButterKnife.bind(this, itemView)
        }


        fun bind(position: Int, bean: SignPackageBean, listener: OnItemClickListener?) {
            // Colors repeat every four rows, in the order green, blue, yellow, red; for example
            // position 6 gives 6 % 4 = 2, yellow.
            when (position % 4) {

                0 -> {
                    rlPackage.setBackgroundResource(R.drawable.shape_left_green_corner)
                    rlContent.setBackgroundResource(R.drawable.shape_right_green_corner)
                }

                1 -> {
                    rlPackage.setBackgroundResource(R.drawable.shape_left_blue_corner)
                    rlContent.setBackgroundResource(R.drawable.shape_right_blue_corner)
                }

                2 -> {
                    rlPackage.setBackgroundResource(R.drawable.shape_left_yellow_corner)
                    rlContent.setBackgroundResource(R.drawable.shape_right_yellow_corner)
                }

                3 -> {
                    rlPackage.setBackgroundResource(R.drawable.shape_left_red_corner)
                    rlContent.setBackgroundResource(R.drawable.shape_right_red_corner)
                }
            }

            // Needs a non-empty name, because substring(0, 1) takes its first character.
            tvName.text = bean.name.substring(0, 1)
            tvFee.text = bean.price.toString()
            tvTimes.text = "签署：${bean.signSum}份"
            tvDesc.text = bean.description
            // Each bind makes a new listener holding this position and bean, so a tap reports what
            // the row showed when it was last bound.
            item.setOnClickListener(ItemClickListener(listener, position, bean))
        }

        /**
         * The listener may be null, and then a tap does nothing.
         */
        class ItemClickListener(private val listener: OnItemClickListener?, private val position: Int, private val bean: SignPackageBean) : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onItemClick(position, bean)
            }

        }
    }

    /**
     * Receives the position captured at bind time together with that row's bean.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: SignPackageBean)
    }

}

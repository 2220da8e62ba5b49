/*
 * Shows an ordered list of OperatorInfoBean signers, where row 0 gets its own view type and
 * layout. Each row shows its 1-based number, name and handling label, plus delete and move handles
 * that report to the listeners set by the owner. swapItems reorders the backing list during a
 * drag. The numbers shown are refreshed only when rows are bound again.
 */
package cn.com.elromex.ui.signer.signer.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.OperatorInfoBean
import cn.com.elromex.base.ui.adapter.BaseAdapter
import java.util.Collections

class SignerListAdapter(private val context: Context) : BaseAdapter<RecyclerView.ViewHolder, OperatorInfoBean>(context) {

    interface OnDeletedListener {
        fun onDelete(position: Int, identityNum: String)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: OperatorInfoBean)
    }

    interface OnDragListener {
        fun onDrag(viewHolder: RecyclerView.ViewHolder)
    }

    private var onDeletedListener: OnDeletedListener? = null

    private var dragListener: OnDragListener? = null

    private var onItemClickListener: OnItemClickListener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_no)
        lateinit var tvNo: TextView

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.tv_type)
        lateinit var tvType: TextView

        @BindView(R.id.img_delete)
        lateinit var imgDelete: ImageView

        @BindView(R.id.img_move)
        lateinit var imgMove: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_no)
        lateinit var tvNo: TextView

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.tv_type)
        lateinit var tvType: TextView

        @BindView(R.id.img_delete)
        lateinit var imgDelete: ImageView

        @BindView(R.id.img_move)
        lateinit var imgMove: ImageView

    }

    /**
     * Null until setSigners runs, so getItemCount reports 0.
     */
    private var signers: List<OperatorInfoBean>? = null

    /**
     * The cast holds for every row because inflateViewHolder wraps both layouts in ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSigner((holder as ViewHolder), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun setSigners(dataList: List<OperatorInfoBean>) {
        this.signers = dataList
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return (if (signers == null) 0 else signers!!.size)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        val holder: ViewHolder
        // Type 0 comes only from position 0 in getItemViewType and picks the head layout.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_signer_head_layout, parent, false)
            holder = ViewHolder(view)
        } else {
            view = inflater.inflate(R.layout.item_signer_layout, parent, false)
            holder = ViewHolder(view)
        }
        return holder
    }

    /**
     * Writes the row number into the bean, so position 2 stores serialNumber 3 and shows "3".
     * Listeners capture this position, so they stay correct only until the next rebind.
     */
    fun bindSigner(holder: ViewHolder, position: Int) {
        val bean = signers!![position]
        bean.serialNumber = position + 1
        holder.tvNo.text = (position + 1).toString()
        holder.tvName.text = signers!![position].operatorName.toString()
        // A handleMethod of "01" sets the red must-sign label. Any other value sets the blue
        // copy-only label. The if expression sets the color first and then yields the text.
        holder.tvType.text = if (signers!![position].handleMethod == "01") {
            holder.tvType.setTextColor(Color.parseColor("#D0021B"))
            "需签署"
        } else {
            holder.tvType.setTextColor(Color.parseColor("#006EFE"))
            "仅抄送"
        }
        holder.imgDelete.setOnClickListener {
            onDeletedListener?.onDelete(position, signers!![position].identityNum)
        }
        // Starts a drag on touch-down of the move handle. Returning false lets the event go on to
        // other handlers.
        holder.imgMove.setOnTouchListener { _, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    dragListener?.onDrag(holder)
                }
            }
            return@setOnTouchListener false
        }
        // The first row uses the head layout and does not react to clicks
        holder.itemView.setOnClickListener {
            if (position != 0) {
                onItemClickListener?.onItemClick(position, signers!![position])
            }
        }
    }

    /**
     * Needs setSigners to have been called with a list that supports set at runtime, because
     * Collections.swap throws on a read-only list. notifyItemMoved only animates the move, so the
     * numbers shown stay old until the rows are rebound.
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        Collections.swap(signers, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    fun setOnDeletedListener(listener: OnDeletedListener) {
        onDeletedListener = listener
    }

    fun setDragListener(listener: OnDragListener) {
        dragListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }
}

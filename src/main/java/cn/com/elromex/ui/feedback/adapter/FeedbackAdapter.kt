/*
 * Shows a grid of feedback pictures plus an add cell, and picks each cell's layout from the item's
 * own type. The host fills the grid with setDataList, which replaces the list and redraws every
 * cell. It registers one OnItemClickListener with addOnItemClickListener. Each bind hands the
 * current listener to the holder, so a listener set after binding only reaches cells bound later.
 * Type 0 items become add cells that report onAddClick; every other item becomes a picture cell
 * whose delete icon reports onDeleteClick with the item's position.
 */
package cn.com.elromex.ui.feedback.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.FeedbackPath
import cn.com.elromex.base.ui.adapter.BaseListAdapter
import cn.com.elromex.utils.glide.GlideOptions
import com.bumptech.glide.Glide
import java.util.ArrayList

class FeedbackAdapter(context: Context) : BaseListAdapter<RecyclerView.ViewHolder, FeedbackPath>(context) {
    private var context = context

    private var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return if (dataList == null) 0 else dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type is read straight from the item, so the data list itself decides where add cells
        // go: a list of a nonzero-type picture followed by a type 0 item shows the picture first
        // and then the add cell.
        return dataList[position].type
    }


    override fun getItemId(position: Int): Long {
        // Ids are positions, so an item's id changes whenever an item before it is removed.
        return position.toLong()
    }

    fun setDataList(dataList: ArrayList<FeedbackPath>) {
        // The list is kept by reference, so later changes the caller makes to it appear after the
        // next notify.
        this.dataList = dataList
        super.notifyDataSetChanged()
    }

    private var dataList = ArrayList<FeedbackPath>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View type 0 is the "add picture" cell, every other type shows a picture
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_grid_add_layout, parent, false)
            viewHolder = View2Holder(view)
        } else {
            val view = inflater.inflate(R.layout.item_grid_pictrue_layout, parent, false)
            viewHolder = ViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as View2Holder).setDate(itemClickListener)
        } else {
            (holder as ViewHolder).bind(dataList,position,itemClickListener)
        }
    }

    fun addOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onAddClick()
        fun onDeleteClick(position: Int)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.img_pictrue)
        lateinit var imgPictrue: ImageView

        @BindView(R.id.img_delete)
        lateinit var imgDelete: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Takes the whole list and an index rather than one item, and reads the path at that
         * index.
         */
        fun bind(dataList: ArrayList<FeedbackPath>, position: Int, itemClickListener: OnItemClickListener?) {
            val pictruePath = dataList[position].pictruePath
            // The delete icon's tag remembers which picture is already loaded
            if (pictruePath != imgDelete.tag) {
                Glide.with(imgPictrue).applyDefaultRequestOptions(GlideOptions.roundedContractOption())
                        .load(pictruePath)
                        .into(imgPictrue)
                imgDelete.tag = pictruePath
            }
            // A new listener captures the position on every bind, so a click reports the index the
            // cell had when it was last bound.
            imgDelete.setOnClickListener(PictureClickListener(itemClickListener, position))
        }

        private class PictureClickListener (private var listener: OnItemClickListener?,
                                                    private var position: Int) : View.OnClickListener {

            override fun onClick(v: View?) {
                listener?.onDeleteClick(position)
            }
        }
    }


    class View2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.fl_add)
        lateinit var flAdd: FrameLayout

        init {
            ButterKnife.bind(this, itemView)
        }


        /**
         * Only wires the click for the whole add cell; nothing in this cell depends on data.
         */
        fun setDate(itemClickListener: OnItemClickListener?) {
            itemView.setOnClickListener(AddClickListener(itemClickListener))
        }

        private class AddClickListener(private val listener: OnItemClickListener?) : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onAddClick()
            }
        }

    }

}

/*
 * Supplies an ItemTouchHelper callback that only reorders rows by dragging and never swipes them.
 * Each accepted step is passed to OnItemMoveListener as a from/to position pair. After the drop, a
 * SignerListAdapter is fully refreshed.
 */
package cn.com.elromex.ui.signer.signer.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper

class ItemMoveCallback(var mListener: OnItemMoveListener) : ItemTouchHelper.Callback() {

    interface OnItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int)
    }

    /**
     * With long-press dragging off, a drag starts only when code calls ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val loutManager = recyclerView.layoutManager
        // Grids allow drags in all four directions, while lists allow only up and down. A swipe
        // value of 0 means onSwiped is never triggered.
        val dragFlags = if (loutManager is GridLayoutManager || loutManager is StaggeredGridLayoutManager) {
            ItemTouchHelper.LEFT.or(ItemTouchHelper.UP).or(ItemTouchHelper.RIGHT).or(ItemTouchHelper.DOWN)
        } else {
            ItemTouchHelper.UP.or(ItemTouchHelper.DOWN)
        }
        val swipeFlags = 0
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Rows of different view types never trade places, so SignerListAdapter's type-0 first row
        // stays fixed.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }
        mListener?.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * A full refresh runs bindSigner again on every row, which renumbers the rows and captures
     * their new positions.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Now update the list positions to their final values
        if (viewHolder is SignerListAdapter.ViewHolder && recyclerView.adapter is SignerListAdapter) {
            (recyclerView.adapter as SignerListAdapter).notifyDataSetChanged()
        }
        super.clearView(recyclerView, viewHolder)
    }
}

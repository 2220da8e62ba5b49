/*
 * Shows a list of path strings, one per row, via setData. A click hands the full string and its
 * position to OnPathClickListener through PathClickListener. Each row shows the string with its
 * part up to the first slash removed.
 */
package cn.com.elromex.ui.file.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.ui.adapter.BaseAdapter

class FilePathAdapter(private val context: Context)
  : BaseAdapter<FilePathAdapter.ViewHolder, String>(context) {

  private var paths: List<String>? = null

  private var clickListener: FilePathAdapter.OnPathClickListener? = null


  fun setData(dataList: List<String>) {
    this.paths = dataList
    super.notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return paths?.size?:0
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(inflater.inflate(R.layout.item_file_path_layout, parent, false))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(position, paths!![position], clickListener)
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.item) lateinit var item: LinearLayout
    @BindView(R.id.tv_name) lateinit var tvName: TextView

    init {
      ButterKnife.bind(this, itemView)
    }

    fun bind(position: Int, path: String, listener: OnPathClickListener?) {
      // Drops everything up to and including the first slash: "sdcard/Download" shows "Download",
      // "/storage/emulated" shows "storage/emulated", and a string with no slash shows whole,
      // since indexOf gives -1.
      val name = path.substring(path.indexOf("/") + 1, path.length)
      tvName.text = name
      item.setOnClickListener(PathClickListener(listener, path, position))
    }
  }

  interface OnPathClickListener {
    fun onPathClick(path: String, position: Int)
  }

  /**
   * Replaces any earlier listener; rows already bound keep the one captured at bind.
   */
  fun addOnItemClickListener(listener: OnPathClickListener) {
    this.clickListener = listener
  }
}

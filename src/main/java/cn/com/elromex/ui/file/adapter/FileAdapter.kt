/*
 * Lists one folder's entries in a RecyclerView and keeps the user's choice of files. setData
 * replaces the list. Folder rows pass their clicks to OnItemClickListener through
 * FileClickListener. File rows toggle themselves in selectedFiles and report to
 * OnItemChosenListener. selectedFiles is kept apart from the list, so choices survive setData
 * calls, and clearSelectedFiles empties it and rebinds every row.
 */
package cn.com.elromex.ui.file.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.utils.FileSizeFormatter
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.MessageToast
import com.bumptech.glide.Glide
import java.io.File
import java.text.SimpleDateFormat

class FileAdapter(val context: Context)
  : BaseAdapter<RecyclerView.ViewHolder, File>(context) {
  /**
   * Null until setData is first called; until then getItemCount reports 0, so the methods that
   * dereference it with !! are not reached.
   */
  private var files: List<File>? = null
  /**
   * Shared with every ViewHolder2 bind, which adds and removes entries directly; entries are
   * matched by name only, not by full path.
   */
  private val selectedFiles = ArrayList<File>()

  private var itemClickListener: FileAdapter.OnItemClickListener? = null
  private var itemChosenListener: FileAdapter.OnItemChosenListener? = null
  /**
   * Byte count that getTotalSize starts from before adding the chosen files' lengths.
   */
  private var baseSize = 0L
  /**
   * Added to the chosen-list size both in the 20-file limit check and in the count reported to
   * OnItemChosenListener.
   */
  private var selectedCount = 0

  /**
   * Returns the live list rather than a copy, so a caller's changes show up in the checkboxes at
   * the next rebind.
   */
  fun getSelectedFiles(): ArrayList<File> {
    return selectedFiles
  }

  /**
   * Reads each length at call time, e.g. baseSize 0 with chosen files of 1,000 and 2,500 bytes
   * gives 3,500.
   */
  fun getTotalSize(): Long {
    var size = baseSize
    selectedFiles.forEach {
      size += it.length()
    }
    return size
  }

  /**
   * A full rebind is needed so every visible checkbox is reset from the now-empty list.
   */
  fun clearSelectedFiles() {
    selectedFiles.clear()
    super.notifyDataSetChanged()
  }

  /**
   * The list is kept by reference, and the current selection is left as it is.
   */
  fun setData(dataList: List<File>) {
    this.files = dataList
    super.notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return files?.size?:0
  }

  // 0: directory, 1: selectable file
  override fun getItemViewType(position: Int): Int {
    val file = files!![position]
    return if (file.isDirectory) 0 else 1
  }

  /**
   * viewType comes from getItemViewType, so 0 gets a ViewHolder and any other value a ViewHolder2;
   * the casts in onBindViewHolder rely on this same pairing.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == 0) {
      val view = inflater.inflate(R.layout.item_file_layout, parent, false)
      ViewHolder(view)
    } else {
      val view = inflater.inflate(R.layout.item_file_selecte_layout, parent, false)
      ViewHolder2(view)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Recomputes the view type to choose the cast, which matches the created holder as long as
    // files is not swapped without a notify.
    if (getItemViewType(position) == 0) ((holder) as ViewHolder).bind(position, files!![position], itemClickListener)
    else ((holder) as FileAdapter.ViewHolder2).bind(position, files!![position], selectedFiles, itemChosenListener)
  }

  /**
   * Folder row; it is not inner, so it has no access to the adapter and receives the listener as
   * an argument.
   */
  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.item) lateinit var item: ConstraintLayout
    @BindView(R.id.tv_name) lateinit var tvName: TextView
    @BindView(R.id.img_file) lateinit var imgFile: ImageView
    @BindView(R.id.tv_childs) lateinit var tvChilds: TextView
    @BindView(R.id.tv_date) lateinit var tvDate: TextView

    init {
      ButterKnife.bind(this, itemView)
    }

    fun bind(position: Int, file: File, listener: OnItemClickListener?) {
      tvName.text = file.name
      // A null listing leaves the count blank. Hidden entries are not counted, so a folder
      // holding "a.txt" and ".git" shows "1项".
      tvChilds.text = ""
      file.listFiles()?.let {
        val files = file.listFiles(HiddenFileFilter)
        tvChilds.text = "${files.size}项"
      }
      // The month is not zero-padded but the day is; lastModified gives 0 for a missing or
      // unreadable entry, which formats as the epoch in local time.
      val formatter = SimpleDateFormat("yyyy.M.dd HH:mm:ss")
      val date = formatter.format(file.lastModified())
      tvDate.text = date
      item.setOnClickListener(FileClickListener(listener, file, position))
    }
  }

  /**
   * Inner so it can read the adapter's context for toasts and selectedCount for the limit.
   */
  inner class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.item) lateinit var item: ConstraintLayout
    @BindView(R.id.tv_name) lateinit var tvName: TextView
    @BindView(R.id.img_file) lateinit var imgFile: ImageView
    @BindView(R.id.tv_size) lateinit var tvSize: TextView
    @BindView(R.id.tv_date) lateinit var tvDate: TextView
    @BindView(R.id.cb_choose) lateinit var cbChoose: CheckBox

    init {
      ButterKnife.bind(this, itemView)
    }

    fun getCheckBox() = cbChoose

    fun bind(position: Int, file: File, chosenList: ArrayList<File>, listener: OnItemChosenListener?) {
      tvName.text = file.name
      tvSize.text = FileSizeFormatter.formatSize(file.length())
      val formatter = SimpleDateFormat("yyyy.M.dd HH:mm:ss")
      val date = formatter.format(file.lastModified())
      tvDate.text = date
      val name = file.name
      // Only png, jpeg and jpg names get a thumbnail, loaded at 70 by 70 from the absolute path.
      if (name.endsWith(".png", true)
          || name.endsWith(".jpeg", true)
          || name.endsWith(".jpg", true)) {
        Glide.with(imgFile)
            .applyDefaultRequestOptions(GlideOptions.sizedNormalOption(70, 70))
            .load(file.absolutePath)
            .into(imgFile)
      } else {
        // Clearing first cancels any load still pending from this recycled view's earlier row, so
        // it cannot overwrite the icon set next.
        Glide.with(imgFile).clear(imgFile)
        setFileIcon(name, imgFile)
      }

      // Set on every bind from the shared list, because a recycled checkbox still holds the
      // previous row's state.
      cbChoose.isChecked = chosenList.containsFile(file)
      item.setOnClickListener {
        // Word, WPS, PDF, Excel and the three image types are the only choosable types; any other
        // file only shows the not-supported toast and never reaches the listener.
        if (name.endsWith(".doc", true)
            || name.endsWith(".docx", true)
            || name.endsWith(".wps", true)
            || name.endsWith(".pdf", true)
            || name.endsWith(".xls", true)
            || name.endsWith(".xlsx", true)
            || name.endsWith(".jpg", true)
            || name.endsWith(".jpeg", true)
            || name.endsWith(".png", true)) {
          // Deselecting is always allowed; the count and size limits apply only to adding.
          if (chosenList.containsFile(file)) {
            chosenList.removeFile(file)
            cbChoose.isChecked = false
          } else if (chosenList.size + selectedCount >= 20) {
            MessageToast.show(context.getString(R.string.other_file_upper_limit))
          } else if (file.length() >= 20_000_000) {
            MessageToast.show(context.getString(R.string.other_file_within_20mb))
          } else {
            chosenList.add(file)
            cbChoose.isChecked = true
          }
          // Runs on every click of a supported type, refused ones included, with the count after
          // the click, so the listener also hears clicks that changed nothing.
          listener?.onItemChosen(file, chosenList.size + selectedCount,position)
        } else {
          MessageToast.show(context.getString(R.string.other_file_not_support))
        }
      }
    }

    /**
     * Image names never reach here because they take the thumbnail branch; ".doc" cannot match a
     * ".docx" name, since endsWith compares the whole suffix.
     */
    private fun setFileIcon(name: String, view: ImageView) {
      when {
        name.endsWith(".doc", true) -> view.setImageResource(R.drawable.ic_file_doc)
        name.endsWith(".docx", true) -> view.setImageResource(R.drawable.ic_file_docx)
        name.endsWith(".wps", true) -> view.setImageResource(R.drawable.ic_file_wps)
        name.endsWith(".pdf", true) -> view.setImageResource(R.drawable.ic_file_pdf)
        name.endsWith(".xls", true) -> view.setImageResource(R.drawable.ic_file_xls)
        name.endsWith(".xlsx", true) -> view.setImageResource(R.drawable.ic_file_xlsx)
        else -> view.setImageResource(R.drawable.ic_file_def)
      }
    }

    /**
     * Compares names only, so files named alike in different folders count as the same choice.
     */
    fun ArrayList<File>.containsFile(file: File): Boolean {
      forEach {
        if (it.name == file.name) return true
      }
      return false
    }

    /**
     * Removes the last entry with a matching name; its only caller checks containsFile first.
     */
    fun ArrayList<File>.removeFile(file: File) {
      var i = -1
      forEachIndexed { index, value ->
        if (value.name == file.name) {
          i = index
        }
      }
      removeAt(i)
    }
  }

  /**
   * Fired by folder rows, with the file and the adapter position captured at bind.
   */
  interface OnItemClickListener {
    fun onItemClick(file: File, position: Int)
  }

  /**
   * count is the chosen-list size plus selectedCount after the click.
   */
  interface OnItemChosenListener {
    fun onItemChosen(file: File, count: Int, position: Int)
  }


  /**
   * Replaces any earlier listener; rows already bound keep the one captured at bind until they are
   * rebound.
   */
  fun addOnItemClickListener(listener: FileAdapter.OnItemClickListener) {
    this.itemClickListener = listener
  }

  fun addOnItemChoosenListener(listener: FileAdapter.OnItemChosenListener) {
    this.itemChosenListener = listener
  }
}

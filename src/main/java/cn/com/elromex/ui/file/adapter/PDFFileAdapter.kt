/*
 * Shows a directory's entries in a RecyclerView as two row kinds: directories, with a
 * visible-child count, and plain files, with size, date and a type icon. getItemViewType returns 0
 * for directories and 1 otherwise, and onCreateViewHolder and onBindViewHolder both rely on that
 * same code to pick ViewHolder or ViewHolder2. setData supplies the list and refreshes all rows.
 * Taps on directory rows go to the click listener. Taps on file rows go to the chosen listener
 * only when the file is a PDF under the size limit; otherwise a toast is shown.
 */
package cn.com.elromex.ui.file.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.utils.FileSizeFormatter
import cn.com.elromex.view.MessageToast
import java.io.File
import java.io.FileFilter
import java.text.SimpleDateFormat

class PDFFileAdapter(val context: Context) : BaseAdapter<RecyclerView.ViewHolder, File>(context) {
    /**
     * Stays null until setData is called, and getItemCount reports 0 while it is null, so no row
     * is ever bound before data exists.
     */
    private var files: MutableList<File>? = null
    private var itemClickListener: OnItemClickListener? = null
    private var itemChosenListener: OnItemChosenListener? = null

    fun setData(dataList: MutableList<File>) {
        // The caller's list is kept by reference, so later changes to it show up only after
        // another setData or notify call.
        files = dataList;
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if (files == null) {
            return 0
        }
        return files!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Type 0 comes from getItemViewType for directories; any other value gets the selectable
        // file row.
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_file_layout, parent, false)
            holder = ViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_pdf_file_selecte_layout, parent, false)
            holder = ViewHolder2(view)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Both paths dereference files with !!, which holds only because RecyclerView asks for
        // positions below getItemCount, and that count is 0 while files is null.
        if (files!![position].isDirectory) {
            return 0;
        }
        return 1;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as ViewHolder).bind(position, files!![position], itemClickListener)
        } else {
            (holder as ViewHolder2).bind(position, files!![position], itemChosenListener)
        }
    }

    /**
     * This replaces any earlier listener. Rows already bound keep the listener captured by their
     * click lambda until they are bound again.
     */
    fun addOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun addOnItemChoosenListener(listener: OnItemChosenListener) {
        itemChosenListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(file: File, position: Int)
    }

    interface OnItemChosenListener {
        fun onItemChosen(file: File, position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.item)
        lateinit var item: ConstraintLayout
        @BindView(R.id.tv_name)
        lateinit var tvName: TextView
        @BindView(R.id.img_file)
        lateinit var imgFile: ImageView
        @BindView(R.id.tv_childs)
        lateinit var tvChilds: TextView
        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(position: Int, file: File, listener: OnItemClickListener?) {
            tvName.text = file.name
            // listFiles returns null when the entry cannot be listed, and the count is then left
            // blank.
            if (file.listFiles() != null) {
                val count = file.listFiles(VisibleFileFilter).size
                // For example, a folder holding "a.pdf" and ".nomedia" shows "1项", because the
                // filter drops the dot entry.
                tvChilds.text = "${count}项"
            } else {
                tvChilds.text = ""
            }
            // The pattern pads the day to two digits but not the month, so March 5 at 9:07 prints
            // as 2024.3.05 09:07:00.
            tvDate.text = SimpleDateFormat("yyyy.M.dd HH:mm:ss").format(file.lastModified())
            item.setOnClickListener { listener?.onItemClick(file, position) }
        }

        // Skips hidden entries whose names start with a dot
        private object VisibleFileFilter : FileFilter {
            override fun accept(file: File): Boolean = !file.name.startsWith(".", true)
        }
    }

    /**
     * This holder is inner so its click handler can reach the adapter's context for the toast
     * strings.
     */
    inner class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.item)
        lateinit var item: ConstraintLayout
        @BindView(R.id.tv_name)
        lateinit var tvName: TextView
        @BindView(R.id.img_file)
        lateinit var imgFile: ImageView
        @BindView(R.id.tv_size)
        lateinit var tvSize: TextView
        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(position: Int, file: File, listener: OnItemChosenListener?) {
            tvName.text = file.name
            tvSize.text = FileSizeFormatter.formatSize(file.length())
            tvDate.text = SimpleDateFormat("yyyy.M.dd HH:mm:ss").format(file.lastModified())
            setFileIcon(file.name, imgFile)
            item.setOnClickListener {
                when {
                    // The extension check ignores case, so "SCAN.PDF" passes as well.
                    file.name.endsWith(".pdf", true)
                    -> if (file.length() >= 20 * 1000 * 1000) {
                        MessageToast.show(this@PDFFileAdapter.context.getString(R.string.other_file_within_20mb))
                    } else {
                        listener?.onItemChosen(file, position)
                    }
                    else -> MessageToast.show(this@PDFFileAdapter.context.getString(R.string.other_file_only_pdf))
                }
            }
        }

        /**
         * Suffixes are checked case-insensitively, and ".docx" never matches ".doc", so the order
         * of branches does not matter. Any other name gets the default icon.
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
    }
}

/*
 * Shows a list of FileBean items as a RecyclerView grid of rounded thumbnails, with a select mode
 * that can be switched on and off. The caller passes in the list with setDataList and a callback
 * with addOnItemClickListener. Each bind hands the holder the list, the position, the current mode
 * and the callback. In select mode, a tap flips the item's checkbox, writes the result into that
 * bean's choose flag and reports whether every item is now chosen. Otherwise a tap goes to
 * onItemClick through a FileClickListener. The adapter and its holders work on one shared list
 * object, so choose flags written by a holder are the ones the adapter later clears.
 */
package cn.com.elromex.ui.signer.launch.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.base.ui.adapter.BaseListAdapter
import cn.com.elromex.utils.glide.GlideOptions
import com.bumptech.glide.Glide

class FileGridAdapter(private var context: Context) : BaseListAdapter<RecyclerView.ViewHolder, FileBean>(context) {

    private var dataList: ArrayList<FileBean>? = null
    private var selectMode = false
    private var itemClickListener: FileItemClickListener? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItemViewHolder(holder as FileGridAdapter.ViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createItemViewHolder(parent, viewType)



    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        // Leaving select mode clears every choose flag, so entering it again starts with nothing
        // chosen. The full refresh then rebinds each row so its checkbox is hidden.
        if (!selectMode) dataList?.forEach { it.choose = false }
        notifyDataSetChanged()
    }

    fun getSelectMode(): Boolean {
        return selectMode
    }

    fun setDataList(dataList: ArrayList<FileBean>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // Before setDataList is called the count is 0, so no row gets bound and the dataList!! in
        // bindItemViewHolder is never reached on null.
        return if (dataList == null) 0 else dataList!!.size
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): FileGridAdapter.ViewHolder {
        return FileGridAdapter.ViewHolder(inflater.inflate(R.layout.item_grid_file_layout, parent, false))
    }

    fun bindItemViewHolder(holder: FileGridAdapter.ViewHolder, position: Int) {
        holder.bind(dataList!!, position, selectMode, itemClickListener)
    }

    fun addOnItemClickListener(listener: FileItemClickListener) {
        this.itemClickListener = listener
    }

    interface FileItemClickListener {
        fun onItemClick(bean: FileBean)
        /**
         * 全选标签回调
         */
        fun onAllChosenChanged(allChecked: Boolean)
    }


    override fun getItemId(position: Int): Long {
        // The id is just the slot index, so it stays with the position and not with the FileBean
        // in it.
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.item)
        internal lateinit var item: RelativeLayout
        @BindView(R.id.img_file)
        internal lateinit var imgFile: ImageView
        @BindView(R.id.cb_chosen)
        internal lateinit var cbChosen: CheckBox

        init {
            ButterKnife.bind(this, itemView)
        }

        internal fun bind(dataList:ArrayList<FileBean>, position: Int, selectMode: Boolean, listener: FileGridAdapter.FileItemClickListener?) {
            //加载图片
            val imageUrl = dataList[position].getImageUrl()

            // The checkbox tag holds the URL last loaded into this recycled holder. A rebind with
            // the same URL, such as after a mode switch, skips the Glide load, while a different
            // URL replaces the image.
            if (imageUrl != cbChosen.tag) {
                Glide.with(imgFile).applyDefaultRequestOptions(GlideOptions.roundedContractOption()).load(imageUrl).into(imgFile)
                cbChosen.tag = imageUrl
            }

            //判断是否为选择模式
            if (selectMode){
                cbChosen.isChecked = dataList[position].choose
                cbChosen.visibility = View.VISIBLE
                // The lambda keeps this bind's list and position, and the next bind replaces it.
                // The checkbox state comes first and the bean copies it, so the two stay equal.
                item.setOnClickListener {
                    cbChosen.isChecked = !cbChosen.isChecked
                    dataList[position].choose = cbChosen.isChecked
                    listener?.onAllChosenChanged(hasAllChosen(dataList))
                }
            }else{
                // Every bind outside select mode forces the flag to false as well, not just the
                // visible box.
                cbChosen.isChecked = false
                dataList[position].choose = false
                cbChosen.visibility = View.GONE
                item.setOnClickListener(FileClickListener(listener, dataList, position))
            }

        }


        //判断对象lis<FileBean>的所有Bean的choose属性是否全包含了
        private fun hasAllChosen(list: ArrayList<FileBean>): Boolean {
            // For example, with 3 items and 2 chosen, 2 differs from 3 and the result is false. An
            // empty list gives 0 == 0, which is true.
            return (list.filter { it.choose }.size == list.size)
        }
    }
}

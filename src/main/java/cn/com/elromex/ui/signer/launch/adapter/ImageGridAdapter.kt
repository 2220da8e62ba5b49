/*
 * Binds a list of FileBean items to a grid of rounded image cells, with a toggle for a checkbox
 * select mode. setDataList and addOnItemClickListener supply the shared list and the callback, and
 * each bind passes them to the holder with the current mode. When selecting, a tap toggles the
 * checkbox, copies it into the bean's choose flag and calls onAllChosenChanged with whether all
 * beans are chosen. When not selecting, an ImageClickListener sends the tap to onImageClick with
 * its index.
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

class ImageGridAdapter(private var context: Context) : BaseListAdapter<RecyclerView.ViewHolder, FileBean>(context) {
    private var dataList: ArrayList<FileBean>? = null
    private var selectMode = false
    private var itemClickListener: ImageItemClickListener? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItemViewHolder(holder as ViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createItemViewHolder(parent, viewType)



    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        // Switching select mode off wipes all choose flags first, so a later selection does not
        // bring back old picks. notifyDataSetChanged then redraws every cell without its checkbox.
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
        // A null list counts as zero rows, which keeps bind from running and dereferencing the
        // list before data arrives.
        return if (dataList == null) 0 else dataList!!.size
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_grid_file_layout, parent, false))
    }

    fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList!!, position, selectMode, itemClickListener)
    }

    fun addOnItemClickListener(listener: ImageItemClickListener) {
        this.itemClickListener = listener
    }

    interface ImageItemClickListener {
        fun onImageClick(position: Int, bean: FileBean)
        /**
         * 全选标签回调
         */
        fun onAllChosenChanged(AllChosen: Boolean)
    }


    /**
     * The position becomes the id, so ids describe slots rather than the beans in them.
     */
    override fun getItemId(position: Int): Long {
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

        internal fun bind(dataList: ArrayList<FileBean>, position: Int, selectMode: Boolean, listener: ImageItemClickListener?) {
            val imageUrl = dataList[position].getImageUrl()
            //加载图片
            if (imageUrl != cbChosen.tag) {
                Glide.with(imgFile).applyDefaultRequestOptions(GlideOptions.roundedContractOption()).load(imageUrl).into(imgFile)
                cbChosen.tag = imageUrl
            }

            //判断是否为选择模式
            if (selectMode) {
                cbChosen.isChecked = dataList[position].choose
                cbChosen.visibility = View.VISIBLE
                // Each bind installs a new click lambda bound to this list and index. The bean's
                // flag follows the toggled checkbox.
                item.setOnClickListener {
                    cbChosen.isChecked = !cbChosen.isChecked
                    dataList[position].choose = cbChosen.isChecked
                    listener?.onAllChosenChanged(hasAllChosen(dataList))
                }
            } else {
                // Outside selection, binding also resets the bean's flag, not only the checkbox.
                cbChosen.isChecked = false
                dataList[position].choose = false
                cbChosen.visibility = View.GONE
                item.setOnClickListener(ImageClickListener(listener, position, dataList))
            }

        }

        //判断对象lis<FileBean>的所有Bean的choose属性是否全包含了
        private fun hasAllChosen(list: ArrayList<FileBean>): Boolean {
            // For example, 4 items with 4 chosen gives true, and 4 items with 3 chosen gives
            // false. An empty list returns true.
            return (list.filter { it.choose }.size == list.size)
        }
    }
}

/*
 * Sends a tap on a grid item to the listener, with the FileBean at the position fixed when the row
 * was bound; without a listener, nothing happens.
 */
package cn.com.elromex.ui.signer.launch.adapter

import android.view.View
import cn.com.elromex.base.bean.FileBean

/**
 * 文件点击监听回调
 */
internal class FileClickListener(private var listener: FileGridAdapter.FileItemClickListener?,private var dataList: ArrayList<FileBean>, private var position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (listener != null)
            listener!!.onItemClick(dataList[position])
    }
}

/*
 * Sends a tap on an image cell to the listener as both the captured position and the bean at that
 * index; with a null listener it does nothing.
 */
package cn.com.elromex.ui.signer.launch.adapter

import android.view.View
import cn.com.elromex.base.bean.FileBean

/**
 * 图片点击监听回调
 */
internal class ImageClickListener(private var listener: ImageGridAdapter.ImageItemClickListener?, private var position: Int, private var dataList: ArrayList<FileBean>) : View.OnClickListener {
    override fun onClick(view: View) {
        if (listener != null)
            listener!!.onImageClick(position,dataList[position])
    }
}

/*
 * Keeps the latest FileBean list only weakly; once nothing else holds it, get() on the returned
 * reference gives null.
 */
package cn.com.elromex.utils

import cn.com.elromex.base.bean.FileBean
import java.lang.ref.WeakReference

object FileListCache {
    private var fileListRef = WeakReference<ArrayList<FileBean>>(ArrayList())

    fun setFileList(any:ArrayList<FileBean>) {
        fileListRef = WeakReference(any)
    }

    fun getFileList(): WeakReference<ArrayList<FileBean>>? {
        return fileListRef
    }
}

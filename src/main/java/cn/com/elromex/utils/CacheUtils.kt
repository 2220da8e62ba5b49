/*
 * Clears Glide's image caches and walks the file system to delete files or add up sizes.
 * deleteFilesInDir and getFolderSize recurse into subdirectories, and getFolderSize takes each
 * file's size from getFileSize.
 */
package cn.com.elromex.utils

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.concurrent.thread

object CacheUtils {

    /**
     * 清除图片缓存，其中一部分在子线程中执行
     */
    fun clearCache(context: Context) {
        // clearMemory() runs on the calling thread; clearDiskCache() below runs on a new thread,
        // so clearCache returns before that call has finished.
        Glide.get(context).clearMemory()
        thread {
            Glide.get(context).clearDiskCache()
        }

    }

    /**
     * 删除方法 这里只会删除某个文件夹下的文件 如果传入的directory是个文件方法直接返回
     *
     * @param path 文件夹的路径
     */
    fun deleteFilesInDir(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) {
            // 判断是否待删除目录是否存在
            return false
        }

        // flag becomes true only when a subdirectory is found, so a folder holding only files
        // returns false even after its files are deleted.
        var flag = false
        if (file.isDirectory) {
             var files = file.listFiles()!!// 取得当前目录下所有文件
            for (temp in files) {// 遍历目录下所有的文件
                // Subdirectories themselves are kept; only the files inside them are removed,
                // through the recursive call.
                if (temp.isFile)
                    temp.delete()
                if (temp.isDirectory) {// 如果是子文件夹
                     val absolutePath = temp.absolutePath// 得到子文件夹
                    deleteFilesInDir(absolutePath)// 把子文件夹下的所有文件删除
                    flag = true
                }
            }
        }
        return flag

    }

    /**
     * 递归计算文件夹大小
     */
    fun getFolderSize(f: File): Long {
        var size: Long = 0
        val flist = f.listFiles()
        // listFiles gives null for a plain file or an unreadable path, so such input counts as 0.
        if (flist != null) {
            for (file in flist) {
                size += if (file.isDirectory) {
                    getFolderSize(file)
                } else {
                    getFileSize(file)
                }
            }
        }
        return size
    }

    /**
     * 获取文件大小
     * @param file：    文件
     * @return long      文件可读取的字节数，出错时返回0
     */
    fun getFileSize(file: File): Long {
        var size: Long = 0
        var fis: FileInputStream? = null
        if (file.exists()) {
            try {
                fis = FileInputStream(file)
                // available() returns an Int, so the size cannot exceed Int.MAX_VALUE; on an
                // IOException size stays 0.
                size = fis.available().toLong()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fis?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        } else {
            return 0
        }
        return size
    }

}

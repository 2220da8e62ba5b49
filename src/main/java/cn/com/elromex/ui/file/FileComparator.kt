/*
 * Orders files for a listing: a directory always precedes a regular file, and otherwise the more
 * recently modified entry comes first, with equal timestamps comparing as equal.
 */
package cn.com.elromex.ui.file

import java.io.File
import java.util.Comparator

object FileComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        return compareFiles(o1, o2)
    }

    private fun compareFiles(file1: File, file2: File): Int {
        val diff = file1.lastModified() - file2.lastModified()

        // 目录排在文件前面,其余按修改时间倒序
        return when {
            file1.isDirectory && file2.isFile -> -1
            file1.isFile && file2.isDirectory -> 1
            diff > 0 -> -1
            diff < 0 -> 1
            else -> 0
        }
    }
}

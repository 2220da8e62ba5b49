/*
 * Describes a file by code, name, type and page count, and builds one image URL for each of its
 * pages.
 */
package cn.com.elromex.base.bean

import cn.com.elromex.common.ServerUrls
import cn.com.elromex.prefs.UserPrefs

data class ContractFile(val fileCode : String,
                        val fileName : String,
                        val fileType : String,
                        val pageTotal : Int){
    fun getImageUrlList(): List<String> {
        val imageUrls = mutableListOf<String>()
        // Loops from 1 to pageTotal inclusive, so a pageTotal of 3 gives pageNo=1, 2 and 3, and a
        // pageTotal of 0 or less gives an empty list.
        for (i in 1..pageTotal){
            // Each URL is ServerUrls.fileUrl followed by fileCode, the page number and
            // UserPrefs.accessToken, and the token is read again on every call.
            val builder = StringBuffer(ServerUrls.fileUrl)
                    .append(fileCode)
                    .append("&pageNo=$i")
                    .append("&token=${UserPrefs.accessToken}")
            imageUrls.add(builder.toString())
        }
        return imageUrls
    }
}

/*
 * Holds one document's metadata and builds one image URL per page from the file URL base, the
 * document code and the access token read at call time.
 */
package cn.com.elromex.base.bean

import cn.com.elromex.common.ServerUrls
import cn.com.elromex.prefs.UserPrefs
import java.io.Serializable

data class Document(
        var compactDocumentId: String,   //   文档id
        var compactDocumentCode: String,    //   文档编码
        var compactDocumentName: String,    //   文档名称
        var compactDocumentType: String,  //   文档类型
        var compactDocumentPage: Int, // 文档页数
        var compactFirstImagePath: String //  第一张图片路径
) : Serializable {
    //  获取文档 图片链接
    fun getImageUrlList(): List<String> {
        var imagePath = mutableListOf<String>()
        (1..compactDocumentPage).forEach {
            // Pages run from 1 to compactDocumentPage inclusive, so 3 gives pageNo=1, 2 and 3,
            // while 0 or less gives an empty list.
            imagePath.add("${ServerUrls.fileUrl}${compactDocumentCode}&pageNo=$it" + "&token=${UserPrefs.accessToken}")
        }
        return imagePath
    }
}

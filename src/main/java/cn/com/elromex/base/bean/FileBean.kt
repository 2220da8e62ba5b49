/*
 * Describes a paged file and builds its page image URLs from ServerUrls.apiBaseUrl, "mobile" and
 * homePageImagePath.
 */
package cn.com.elromex.base.bean

import cn.com.elromex.common.ServerUrls
import java.io.Serializable

class FileBean (
    var fileName: String,
    var path: String,
    var fileCode: String,
    var filePage: Int,
    var homePageImagePath: String,
    var choose: Boolean
) : Serializable{
    fun getImageUrl(): String{
        return StringBuffer(ServerUrls.apiBaseUrl+"mobile").append(homePageImagePath).toString()
    }

    /**
     * Replaces every "pageNo=1" with the requested page, so page 3 yields "pageNo=3". Without that
     * text, the result equals getImageUrl.
     */
    fun getImagePage(page:Int): String{
        return StringBuffer(ServerUrls.apiBaseUrl+"mobile").append(homePageImagePath).toString().replace("pageNo=1","pageNo=$page")
    }

    fun getImageFiles():ArrayList<FileBean>{
        var mutableList= ArrayList<FileBean>()
        // Adds one entry per page from 1 to filePage, each with that page's URL as its path. A
        // filePage of zero gives an empty list.
        for(i in 1..filePage){
            mutableList.add(FileBean("",getImagePage(i),"",i,homePageImagePath,false))
        }
        return mutableList
    }
}

/*
 * Serializable file record: code, page total and its TemplateFieldBean list.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

data class CompactFileInfo(
    var contractFileCode: String,
    var pageTotal: Int,
    var templateFieldInfoList:List<TemplateFieldBean>
) : Serializable

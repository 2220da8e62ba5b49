/*
 * Describes one template file by code, name, type, page total and cover image path, together with
 * its template fields.
 */
package cn.com.elromex.base.bean

data class TemplateFileRespDTO(
        val fileCode: String,
        val fileName: String,
        val fileType: String,
        val homePageImagePath: String,
        val pageTotal: Int,
        val templateFields:  List<TemplateFieldBean>
)

package cn.com.elromex.base.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 * description ：模板属性
 */
data class TemplateFieldBean(
        val activedClass: String,
        val appearance: Int,
        val className: String,
        val compactId: String,
        val compactTemplateFieldId: String,
        val customId: String,
        val dateFormat: String,
        val extra: String,
        val fieldType: Int,
        val fontSize: Int,
        val fileCode: String,
        val handles: String,
        val isChoose: Int,
        val optionContent: String,
        val signName: String,
        val signType: String,
        val signUser: String,
        val signatureCoordinateX: BigDecimal,
        val signatureCoordinateY: BigDecimal,
        val signatureStartPage: Int,
        val templateId: String,
        val type: String,
        val typeface: Int,
        val width: String,
        var content: String?

) : Serializable

/*
 * Mutable holder for one field's content, font, signer identifiers, page and BigDecimal
 * coordinates.
 */
package cn.com.elromex.base.bean

import java.math.BigDecimal

/**
 * Not a data class, so it has no generated equals, copy or toString.
 */
class TemplateSignReqVOS constructor(
    var appearance: Int,
    var compactId: String,
    var compactTemplateFieldId: String,
    var content: String,
    var fileCode: String,
    var fontSize: Int,
    var isChoose: Int,
    var signName: String,
    var signUser: String,
    var signatoryId: String,
    var signatureCoordinateX: BigDecimal,
    var signatureCoordinateY: BigDecimal,
    var signatureStartPage: Int,
    var typeface: Int
)

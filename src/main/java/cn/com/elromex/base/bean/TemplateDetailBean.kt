/*
 * Read-only template details: a compact id, a sign way, a field list and a list of signatories.
 */
package cn.com.elromex.base.bean

class TemplateDetailBean(
    val compactId: String,
    val signSysTemplateFieldReqVOList: List<TemplateFieldBean>,
    val signWay: String,
    val templateSignatories: List<TemplateSignatories>
)

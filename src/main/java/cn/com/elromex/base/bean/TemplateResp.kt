/*
 * Immutable data class grouping a template's id, theme, signing way and serial-number parts with
 * lists of contract files, template fields, template files and signatories.
 */
package cn.com.elromex.base.bean

/**
 * The list references are val, but each ArrayList can still be changed in place.
 */
data class TemplateResp(val contractFileList: ArrayList<ContractFile>,
                        val signSysTemplateFieldReqVOList: ArrayList<TemplateFieldBean>,
                        val templateFiles: ArrayList<TemplateFileRespDTO>,
                        val templateSignatories: ArrayList<TemplateSignatory>,
                        val id: String,
                        val serialNumberDate: String,
                        val serialNumberNo: String,
                        val serialNumberPrefix: String,
                        val signWay: String,
                        val theme: String)

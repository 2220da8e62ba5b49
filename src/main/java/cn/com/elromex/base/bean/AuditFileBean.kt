package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * 银企审核列表图片
 */
data class AuditFileBean(
        val fileCode: String,
        val fileName: String) : Serializable

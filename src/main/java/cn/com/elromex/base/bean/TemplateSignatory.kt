package cn.com.elromex.base.bean

import java.io.Serializable

/**
 *
签约人的信息
 *
 * */
data class TemplateSignatory(val assignation: Int, val fillIn: Int,
                             val name: String,
                             val sign: Int,
                             val signContact: String,
                             val signName: String,
                             val signatoryId: String): Serializable

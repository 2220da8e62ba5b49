package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * description:转交签的对象
 */
data class TransferBean(val contractId: String, val identityNum: String,
                        val signContact: String,
                        val signName: String,
                        val realDesignatedPeople: String) : Serializable

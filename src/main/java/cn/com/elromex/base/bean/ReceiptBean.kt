/*
 * Mutable receipt header fields, Java-serializable and open to subclasses.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

open class ReceiptBean(
    var type: Int,
    var head: Int,
    var headName: String,
    var headCode: String
) : Serializable

/*
 * Java-serializable holder of seven mutable strings; compares by identity, not field values.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

class AliveBean(
    var appId: String,
    var version: String,
    var nonce: String,
    var sign: String,
    var orderNo: String,
    var userId: String,
    var faceId: String
) : Serializable

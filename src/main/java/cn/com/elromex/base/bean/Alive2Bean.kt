/*
 * Java-serializable holder of AliveBean's seven string fields plus resultType; equality is by
 * identity.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

class Alive2Bean(
    var appId: String,
    var version: String,
    var nonce: String,
    var sign: String,
    var orderNo: String,
    var userId: String,
    var resultType: String,
    var faceId: String
) : Serializable

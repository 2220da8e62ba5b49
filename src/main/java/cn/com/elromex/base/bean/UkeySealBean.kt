/*
 * Holds one seal's fields as read-only strings that default to empty, including the picture width
 * and height.
 */
package cn.com.elromex.base.bean

/**
 * This is a plain class, so two instances compare by identity, not by content.
 */
class UkeySealBean(val areaCode: String = "",
                   val pictureDataTmpId: String = "",
                   val picturePath: String = "",
                   val pictureWidth: String = "",
                   val pictureHeight: String = "",
                   val sealId: String = "",
                   val sealName: String = "",
                   val sealType: String = "")

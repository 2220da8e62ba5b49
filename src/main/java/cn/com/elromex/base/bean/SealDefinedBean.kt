/*
 * Seal picture record whose fields, including dimensions, are all strings defaulting to empty, so
 * it builds with no arguments.
 */
package cn.com.elromex.base.bean

data class SealDefinedBean(
    val picturePath: String = "",
    val sealName: String = "",
    val areaCode: String = "",
    val pictureHeight: String = "",
    val orderNo: String = "",
    val orderId: String = "",
    val pictureDataTmpId: String = "",
    val pictureWidth: String = "",
    val sealType: String=""
)

/*
 * Describes a seal picture by temporary data id, path, height and width.
 */
package cn.com.elromex.base.bean

data class SealDataBean(
        var pictureDataTmpId: String,
        var picturePath: String,
        var pictureHeight: Int,
        var pictureWidth: Int
)

/*
 * Read-only data class of a compact's fill-field and signing flags; equality compares all six
 * values.
 */
package cn.com.elromex.base.bean

data class FillFieldInfoRespDTO(
    val allUserFillFieldFlag: Int,
    val compactId: String,
    val currentUserFillFieldFlag: Int,
    val currentUserSignFlag: Int,
    val sponsorUserId: String,
    val templateFlag: Int
)

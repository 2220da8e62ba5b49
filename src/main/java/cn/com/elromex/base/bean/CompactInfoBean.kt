/*
 * Serializable plain class holding compactId and signTime, so equality compares references.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

class CompactInfoBean(/**
 * 合同id
 */
    var compactId: String, var signTime: String
) : Serializable

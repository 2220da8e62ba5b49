/*
 * Mutable data class carrying compactId, idNum and idType together as strings.
 */
package cn.com.elromex.base.bean

data class EvidenceGetBean (var compactId: String, var idNum: String, var idType: String)

/*
 * Mutable data class grouping evidence name, platform, time and type with its FileEvidences list.
 */
package cn.com.elromex.base.bean

data class EvidenceInfoBean (var evidenceName: String, var evidencePlatform: String, var evidenceTime: String, var evidenceType: String, var fileEvidences: List<FileEvidences>)

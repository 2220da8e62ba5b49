/*
 * Data class pairing an evidence address with its evidenceID.
 */
package cn.com.elromex.base.bean

data class FileEvidences (var evidenceAddress: String, var evidenceID: String)

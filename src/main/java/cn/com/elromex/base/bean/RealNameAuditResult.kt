/*
 * Immutable, serializable record with three separate ArrayList fields of AuditFileBean; every
 * property is non-null and has no default, so all ten must be supplied.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

data class RealNameAuditResult(
        val accountId: String,
        val accountPhone: String,
        val auditStatus: Int,
        val enterpriseFileList: ArrayList<AuditFileBean>,
        val enterpriseOrPersonalId: String,
        val legalFileList: ArrayList<AuditFileBean>,
        val personalFileList: ArrayList<AuditFileBean>,
        val reason: String,
        val userId: String,
        val userType: String
) : Serializable

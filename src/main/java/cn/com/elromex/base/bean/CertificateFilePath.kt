/*
 * Wraps one certificate file path string, empty when not given.
 */
package cn.com.elromex.base.bean

data class CertificateFilePath(
    val certificateFilePath: String = ""
)

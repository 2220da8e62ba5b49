/*
 * Read-only pairing of a contractFileCode with its pageTotal count.
 */
package cn.com.elromex.base.bean

class CompactFileId(val contractFileCode: String, val pageTotal: Int)

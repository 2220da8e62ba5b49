/*
 * Wraps a single read-only compactId string, with no default value.
 */
package cn.com.elromex.base.bean

class CompactIdBean(val compactId: String)

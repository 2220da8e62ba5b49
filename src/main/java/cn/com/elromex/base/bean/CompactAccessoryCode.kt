/*
 * Pairs a compactId with a compactTheme, both kept as mutable strings.
 */
package cn.com.elromex.base.bean

class CompactAccessoryCode(var compactId: String, var compactTheme: String)

/*
 * Plain class pairing a page number and page size with a theme string.
 */
package cn.com.elromex.base.bean

class TemplatePage constructor(val pageNum: Int, val pageSize: Int, val theme: String)

/*
 * Holds four mutable String fields, and as a plain class its instances compare by reference.
 */
package cn.com.elromex.base.bean

class UpdateStatusBean(var operatorType: String, var orderNo: String, var orderStatus: String, var remark: String)

/*
 * Pairs a compactId with a reassignable, mutable ArrayList of SignatureBean entries.
 */
package cn.com.elromex.base.bean

class TemporaryBean(var compactId:String, var compactFieldInfoList:ArrayList<SignatureBean>)

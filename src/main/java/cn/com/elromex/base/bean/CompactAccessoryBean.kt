/*
 * Carries an accessory's code, name and file format as mutable strings.
 */
package cn.com.elromex.base.bean

class CompactAccessoryBean (var compactAccessoryCode:String, var compactAccessoryName:String, var fileFormat:String)

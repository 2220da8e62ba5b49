/*
 * Mutable template entry with an id, a name, an integer type and a required flag.
 */
package cn.com.elromex.base.bean

class TemplateBean(var id: String, var name: String, var type: Int,var isRequired:Boolean)

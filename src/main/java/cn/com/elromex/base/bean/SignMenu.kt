/*
 * Pairs a required Int type with a name; both are read-only.
 */
package cn.com.elromex.base.bean

class SignMenu(
    val type: Int,
    val name: String,
)

/*
 * Immutable wrapper holding a single openid string, set only at construction.
 */
package cn.com.elromex.base.bean

class OpenID constructor(val openid: String)

/*
 * Immutable pair of a client id and an enterprise or personal id.
 */
package cn.com.elromex.base.bean

class SwitchParam(val clientId: String, val enterpriseIdOrPersonalId: String)

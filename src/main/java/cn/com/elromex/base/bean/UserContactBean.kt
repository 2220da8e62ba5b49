/*
 * Carries one contact entry tied to an account as mutable, non-null fields, and is declared
 * Serializable so the whole record can be written out.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

class UserContactBean (
var accountId: String,
var bioassayed: Int,
var contactAccountId: String,
var contactUserId: String,
var contactsName: String,
var contactsWay: String,
var id: String,
var realNameAuthenticationFlag: Int,
var remark: String,
var safetyLevel: String,
var isChoose:Boolean,
var isDeleted: String,
var gmtCreate: String,
var gmtModified: String,
var identityNum: String
): Serializable

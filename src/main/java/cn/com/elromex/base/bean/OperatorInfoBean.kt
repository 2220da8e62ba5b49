/*
 * Serializable, mutable record of one operator's details plus a list of IdentityOneBean entries;
 * identityList has no default, so every construction must supply it.
 */
package cn.com.elromex.base.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 经办人信息
 */

data class OperatorInfoBean(var fillIn: Int = 0,
				  var handleMethod: String = "",
				  var identityNum: String = "",
				  var operatorContact: String = "",
				  var operatorName: String = "",
				  var serialNumber: Int = 0,
				  var userId: String = "",
				  var signUser: String = "",
				  var identityList: ArrayList<IdentityOneBean>, var isPay:Boolean = false): Serializable {
	/**
	 * For callers without fillIn or isPay, this fixes fillIn at 0 and isPay at false, the same as
	 * the primary defaults.
	 */
	constructor(handleMethod: String,
				identityNum: String,
				operatorContact: String,
				operatorName: String,
				serialNumber: Int,
				userId: String,
				signUser: String,
				identityList: ArrayList<IdentityOneBean>) : this(0, handleMethod, identityNum, operatorContact, operatorName, serialNumber, userId, signUser, identityList, false)
}

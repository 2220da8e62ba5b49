/*
 * Holds a mutable list of FileSignatureBean entries as one Serializable object.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

class VerifySignFileBean(var signFileSignatureList: MutableList<FileSignatureBean>) : Serializable {

}

/*
 * Serializable data class describing a seal placement: signatory, seal, method, page range and X/Y
 * coordinates. Equality and hashing look only at sealId, so a hash set keeps one entry per seal.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

data class FieldBean(
    var signatoryId: String, var signName: String, var compactFileCode: String,
    var sealId: String, var sealType: String, var signatureMethod: String,
    var signatureStartPage: Int, var signatureEndPage: Int,
    var signatureCoordinateX: Float, var signatureCoordinateY: Float
) : Serializable {

    // Two fields are considered equal when they use the same seal
    override fun equals(other: Any?): Boolean {
        return (other as FieldBean).sealId == sealId
    }

    /**
     * Hashes sealId alone, matching equals, so equal fields land in the same bucket.
     */
    override fun hashCode(): Int {
        return sealId.hashCode()
    }

}

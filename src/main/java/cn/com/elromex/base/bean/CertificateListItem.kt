/*
 * Serializable certificate entry with mutable path, id and name, each defaulting to empty.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

data class CertificateListItem(

                               var certificatePath: String = "",
                               var certificateId: String = "",
                               var certificateName: String = ""
) : Serializable

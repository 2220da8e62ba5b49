/*
 * Pairs a base64 string with its pictureType; both fields are reassignable.
 */
package cn.com.elromex.base.bean

data class SignPictBean(
    var base64 : String,
    var pictureType : String
)

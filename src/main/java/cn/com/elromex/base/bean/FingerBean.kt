/*
 * Serializable data class recording whether a device supports fingerprint login and signing for an
 * account.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * 验证指纹登陆相关信息
 */
data class FingerBean(var deviceId: String,var supportLogin:Boolean,var supportSign:Boolean,var account:String,var imgUrl:String) : Serializable {
    companion object{
        /**
         * A fixed serialVersionUID keeps the UID stable across class edits.
         */
        private const val serialVersionUID:Long = 1415926535898
    }
}

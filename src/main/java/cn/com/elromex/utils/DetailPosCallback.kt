/*
 * Listener type that receives one DetailPosBean per onDetailPos call.
 */
package cn.com.elromex.utils

import cn.com.elromex.base.bean.DetailPosBean

interface DetailPosCallback {
    fun onDetailPos(bean: DetailPosBean)
}

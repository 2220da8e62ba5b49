/*
 * Serializes any object to JSON with one shared Gson that writes dates as "yyyy-MM-dd HH:mm:ss".
 */
package cn.com.elromex.utils

import com.google.gson.GsonBuilder

object JsonUtils {
    private val GSON = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
    fun toJson(src: Any): String {
        return GSON.toJson(src)
    }
}

/*
 * Rewrites every response body so that each colon followed by an empty string literal becomes
 * null, for example {"name":""} turns into {"name":null}.
 */
package com.network.http.base.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 *  * Description:
 * 服务端返回的数据无字段，值却为""
 * 统一全局处理，把字段值""设置为null
 */
class NullFieldInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.proceed(chain.request())
        val responseBody = origin!!.body()

        // 获取到content
        val content = responseBody!!.string()

        // 正则表达式
        val regex = ":\"\""

        // 替换content
        val newContent = content.replace(regex.toRegex(), ":null")

        // new content替换responseBody
        val newBody = ResponseBody.create(responseBody.contentType(), newContent)
        // A rebuilt response is required because string() consumed the original body.
        return origin.newBuilder().body(newBody).build()
    }

}

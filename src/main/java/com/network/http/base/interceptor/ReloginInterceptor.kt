/*
 * Inspects each response body as JSON and, when its code is between 1012 and 1016, posts a
 * ReloginEvent on the default EventBus and fails the call with ApiIOException. Other responses
 * pass on with their body rebuilt from the text already read.
 */
package com.network.http.base.interceptor

import cn.com.elromex.events.ReloginEvent
import com.ljt.common.rx.ApiIOException
import logger.core.AppLogger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Description:
 *
 * 重新登录的拦截器，统一全局处理需要重新登录的原因
 */
class ReloginInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 原始请求
        val request = chain.request()
        // 原始响应
        val response = chain.proceed(request)

        // 获取响应头的类型
        val mediaType = response.body()!!.contentType()
        // 获取原始响应的数据
        val originalContent = response!!.body()?.string()

        // A body that is not a JSON object, such as an empty body or an array, counts as one with
        // no code.
        val jsonObject = try { JSONObject(originalContent) } catch (e: JSONException) { JSONObject() }
        // Zero stands for a missing code and falls through the when without effect.
        var code: Int = 0

        // 如果有以下的某一个字段，则提示切换登录
        if (jsonObject.has("code")) {
            code = jsonObject.getInt("code")
        }
        val msg = if (jsonObject.has("msg")) {
            jsonObject.getString("msg")
        }else{
            ""
        }
        when (code) {
            1012 -> notifyReloginAndThrow(1012, "登录状态已失效，请重新登录")
            1013 -> notifyReloginAndThrow(1013, "登录状态已失效，请重新登录")
            1014 -> notifyReloginAndThrow(1014, "登录状态已失效，请重新登录")
            1015 -> notifyReloginAndThrow(1015, "登录状态已失效，请重新登录")
            1016 -> notifyReloginAndThrow(1016, "该账号在其设备登录，请重新登录")
        }

        // The body was consumed by string(), so a fresh one with the original media type and text
        // replaces it.
        return response.newBuilder().body(ResponseBody.create(mediaType, originalContent)).build()
    }

    private fun notifyReloginAndThrow(code: Int, message: String) {
        AppLogger.log("CODE=" + code + " and Message=" + message + ")}")
        EventBus.getDefault().post(ReloginEvent(code, message))
        // Throwing from the interceptor ends the call, so the caller receives this exception
        // instead of the response.
        throw ApiIOException(message)
    }
}

/*
 * Each outgoing request gets the client's identity, with the Android release, and the stored login
 * token before it continues down the OkHttp chain.
 */
package com.network.http.base.interceptor

import android.os.Build
import cn.com.elromex.prefs.UserPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Description:
 *
 * 给每个请求加上客户端标识和登录令牌（与文件下载同样放在 Authorization 头里）
 */
class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value the request already carries under that name.
        val request = chain.request().newBuilder()
                .header("User-Agent", "elromex-android/" + Build.VERSION.RELEASE)
                .header("Authorization", UserPrefs.accessToken)
                .build()
        return chain.proceed(request)
    }
}

/*
 * Supplies an OkHttp and Retrofit stack one step at a time, and the caller chains the steps.
 * createCache feeds createHttpClientBuilder, and that builder goes with both interceptor lists
 * into buildOkHttpClient. The resulting client and createGson then feed createRetrofitBuilder, and
 * buildRetrofit finishes with the stored baseUrl. Each method returns a new object, so the caller
 * decides which instances are shared.
 */
package cn.com.elromex.base.di

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import cn.com.elromex.base.lifecycle.gson.GsonUtil
import com.google.gson.Gson
import com.network.http.base.interceptor.NullFieldInterceptor
import com.network.http.base.interceptor.ReloginInterceptor
import com.network.http.base.interceptor.UserAgentInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkModule(private var baseUrl: String) {
    private val timeoutSeconds = 30L
    /**
     * 10 MiB, since 10 × 1024 × 1024 = 10,485,760 bytes, is the most the on-disk HTTP response
     * cache may hold.
     */
    private val cacheSize = 10L * 1024L * 1024L

    /**
     * Application interceptors run once per call, before OkHttp's cache and redirect handling, and
     * in the order they appear in this list.
     */
    fun getInterceptors(): ArrayList<Interceptor> {
        val interceptors = ArrayList<Interceptor>()

        interceptors.add(NullFieldInterceptor())
        interceptors.add(UserAgentInterceptor())

        return interceptors
    }

    /**
     * Network interceptors run on each real network request, so ReloginInterceptor is skipped for
     * responses served from the cache.
     */
    fun getNetworkInterceptors(): ArrayList<Interceptor> {
        val networkInterceptors = ArrayList<Interceptor>()

        networkInterceptors.add(ReloginInterceptor())

        return networkInterceptors
    }

    fun createCache(context: Context): Cache {
        var cacheDir: File?
        cacheDir = if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            context.externalCacheDir
        } else {
            context.cacheDir
        }
        if (cacheDir == null) {
            throw NullPointerException()
        }

        return Cache(cacheDir, cacheSize)
    }

    /**
     * Connect and read time out after 30 seconds and writes after 60; retryOnConnectionFailure
     * lets OkHttp retry on connection problems.
     */
    fun createHttpClientBuilder(cache: Cache): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cache(cache)
    }

    /**
     * Adds to the builder it is given; with empty lists the client keeps only the timeouts and the
     * cache.
     */
    fun buildOkHttpClient(builder: OkHttpClient.Builder, interceptors: ArrayList<Interceptor>, networkInterceptors: ArrayList<Interceptor>): OkHttpClient {
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        for (networkInterceptor in networkInterceptors) {
            builder.addNetworkInterceptor(networkInterceptor)
        }

        return builder.build()
    }

    fun createGson(): Gson {
        return GsonUtil.GSON()
    }

    /**
     * Bodies are parsed with the Gson from GsonUtil, and RxJava2CallAdapterFactory lets service
     * methods return RxJava 2 types such as Observable.
     */
    fun createRetrofitBuilder(okHttpClient: OkHttpClient, gson: Gson): Retrofit.Builder {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    /**
     * Retrofit throws IllegalArgumentException here if baseUrl is not a valid HTTP URL or its path
     * does not end in '/'.
     */
    fun buildRetrofit(builder: Retrofit.Builder): Retrofit {
        return builder
            .baseUrl(baseUrl)
            .build()
    }
}

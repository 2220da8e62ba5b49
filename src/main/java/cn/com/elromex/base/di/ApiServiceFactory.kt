package cn.com.elromex.base.di

import cn.com.elromex.base.ApiService
import retrofit2.Retrofit

class ApiServiceFactory {
    /**
     * Retrofit generates an ApiService implementation from the interface's annotated methods.
     */
    fun createApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}

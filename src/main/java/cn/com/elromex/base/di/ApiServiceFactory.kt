package cn.com.elromex.base.di

import cn.com.elromex.base.IyinApiService
import retrofit2.Retrofit

class ApiServiceFactory {
    /**
     * Retrofit generates an IyinApiService implementation from the interface's annotated methods.
     */
    fun createApiService(retrofit: Retrofit): IyinApiService {
        return retrofit.create(IyinApiService::class.java)
    }
}

/*
 * Configures Glide at startup so URL image loads go through an OkHttp client with 30-second
 * connect, read and write timeouts. An interceptor adds an Authorization header carrying the
 * stored access token to each such request. Registering the client's loader factory for GlideUrl
 * to InputStream takes over that loading path. Manifest-declared modules are switched off, so only
 * this module's setup applies.
 */
package cn.com.elromex.utils.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import cn.com.elromex.prefs.UserPrefs;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * @Desc:自定义glide的配置模块
 */
public class MyAppGlideModule extends AppGlideModule {

    // 替换Glide中使用的默认底层的组件
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        //设置glide的网络请求设置为okHttp的网络实现，并为请求加上Authorization头
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor((Interceptor.Chain chain) -> {
                    // The interceptor runs per request, so a token changed after startup is picked
                    // up without rebuilding the client.
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    // addHeader appends rather than replaces, and OkHttp rejects a null header
                    // value, so a missing token makes the request fail.
                    builder.addHeader("Authorization", UserPrefs.INSTANCE.getAccessToken());
                    Request finalRequest = builder.build();
                    // Continues the chain with the rebuilt request; returning the original request
                    // would drop the header.
                    return chain.proceed(finalRequest);
                })
                .build();
        // Requests for any other model type do not use this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    // 不解析AndroidManifest.xml中声明的GlideModule
    @Override
    public boolean isManifestParsingEnabled() {
        // Skipping manifest parsing also avoids scanning metadata at Glide initialisation.
        return false;
    }
}

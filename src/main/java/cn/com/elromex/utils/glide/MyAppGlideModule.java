package cn.com.elromex.utils.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.e_2;
import com.bumptech.glide.j;
import com.bumptech.glide.load.c.g_2;

import cn.com.elromex.prefs.UserPrefs;

import d.aa;
import d.u;
import d.x;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * @Desc:自定义glide的配置模块
 */
public class MyAppGlideModule extends com.bumptech.glide.c.a_2 {

    // 替换Glide中使用的默认底层的组件
    @Override
    public void a(@NonNull Context context, @NonNull e_2 glide, @NonNull j registry) {
        //设置glide的网络请求设置为okHttp的网络实现，并为请求加上Authorization头
        x okHttpClient = new x.a_2()
                .a(30L, TimeUnit.SECONDS)
                .b(30L, TimeUnit.SECONDS)
                .c(30L, TimeUnit.SECONDS)
                .a((u.a_2 chain) -> {
                    aa request = chain.a();
                    aa.a_2 builder = request.e();
                    // Read on each request rather than once when the client is built, so images
                    // loaded after the token changes carry the new one.
                    builder.b("Authorization", UserPrefs.INSTANCE.getAccessToken());
                    aa finalRequest = builder.a();
                    return chain.a(finalRequest);
                })
                .a();
        // Glide's network loads go through this client, so they get the header and the 30-second
        // timeouts.
        registry.b(g_2.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2.a_2(okHttpClient));
    }

    // 不解析AndroidManifest.xml中声明的GlideModule
    @Override
    public boolean a() {
        return false;
    }
}

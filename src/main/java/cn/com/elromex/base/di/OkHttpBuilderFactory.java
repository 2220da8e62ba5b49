/*
 * Supplies an OkHttpClient.Builder made by NetworkModule.createHttpClientBuilder from a Cache.
 * get() pulls the Cache from its provider, passes it on, and checks that the result is not null.
 */
package cn.com.elromex.base.di;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  public OkHttpBuilderFactory(NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder(module, cacheProvider);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule module,
                                  Provider<Cache> cacheProvider) {
    // The Cache is fetched from its provider on every call, so each builder gets whatever Cache
    // the provider returns at that moment.
    return provideOkHttpBuilder(module, cacheProvider.get());
  }

  public static OkHttpBuilderFactory create(NetworkModule module,
                                            Provider<Cache> cacheProvider) {
    return new OkHttpBuilderFactory(module, cacheProvider);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule module, Cache cache) {
    // A null builder from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createHttpClientBuilder(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a Retrofit.Builder by resolving an OkHttpClient and a Gson from their providers and
 * handing both to NetworkModule.createRetrofitBuilder. get() runs the Provider overload, which
 * delegates to the value overload where the null check sits.
 */
package cn.com.elromex.base.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitBuilderFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module,
                                            Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // The client is fetched before the Gson, left to right. Both are fetched again on every call,
    // so any sharing between builders depends on the providers.
    return provideRetrofitBuilder(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitBuilderFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitBuilderFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module,OkHttpClient okHttpClient, Gson gson) {
    // Throws a NullPointerException with this message if createRetrofitBuilder returns null.
    return Preconditions.checkNotNull(module.createRetrofitBuilder(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package cn.com.elromex.base.di;

import com.google.gson.Gson;

import d.x;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.s;

import javax.inject.Provider;

/**
 * Each get() fetches the client, then the Gson, and passes both to createRetrofitBuilder. Nothing
 * is cached here.
 */
public final class RetrofitBuilderFactory implements Factory<s.a_2> {
  private final NetworkModule module;

  private final Provider<x> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitBuilderFactory(
      NetworkModule module,
      Provider<x> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public s.a_2 get() {
    return provideRetrofitBuilder(module, okHttpClientProvider, gsonProvider);
  }

  public static s.a_2 provideRetrofitBuilder(NetworkModule module,
                                            Provider<x> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // Argument order means okHttpClientProvider is resolved before gsonProvider on every call.
    return provideRetrofitBuilder(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitBuilderFactory create(
      NetworkModule module,
      Provider<x> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitBuilderFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static s.a_2 provideRetrofitBuilder(NetworkModule module,x okHttpClient, Gson gson) {
    // A null from createRetrofitBuilder throws NullPointerException here rather than reaching
    // RetrofitFactory.
    return Preconditions.checkNotNull(module.createRetrofitBuilder(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package cn.com.elromex.base.di;

import d.c_2;
import d.x;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the cache provider, then hands the result to createHttpClientBuilder. Each get()
 * repeats both steps.
 */
public final class OkHttpBuilderFactory implements Factory<x.a_2> {
  private final NetworkModule module;

  private final Provider<c_2> cacheProvider;

  public OkHttpBuilderFactory(NetworkModule module, Provider<c_2> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public x.a_2 get() {
    return provideOkHttpBuilder(module, cacheProvider);
  }

  public static x.a_2 provideOkHttpBuilder(NetworkModule module,
                                  Provider<c_2> cacheProvider) {
    // The cache is fetched only when a builder is requested, not when this factory is created.
    return provideOkHttpBuilder(module, cacheProvider.get());
  }

  public static OkHttpBuilderFactory create(NetworkModule module,
                                            Provider<c_2> cacheProvider) {
    return new OkHttpBuilderFactory(module, cacheProvider);
  }

  public static x.a_2 provideOkHttpBuilder(NetworkModule module, c_2 cache) {
    // A null builder throws NullPointerException here instead of reaching the client factory.
    return Preconditions.checkNotNull(module.createHttpClientBuilder(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package cn.com.elromex.base.di;

import d.u;
import d.x;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Combines a builder and two interceptor lists through buildOkHttpClient. All three providers are
 * asked again on every get(), and nothing is stored.
 */
public final class OkHttpClientFactory implements Factory<x> {
  private final NetworkModule module;

  private final Provider<x.a_2> builderProvider;

  private final Provider<ArrayList<u>> interceptorsProvider;

  private final Provider<ArrayList<u>> networkInterceptorsProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<x.a_2> builderProvider,
      Provider<ArrayList<u>> interceptorsProvider,
      Provider<ArrayList<u>> networkInterceptorsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public x get() {
    return provideOkHttpClient(module, builderProvider, interceptorsProvider, networkInterceptorsProvider);
  }

  public static x provideOkHttpClient(NetworkModule module,
                                      Provider<x.a_2> builderProvider,
                                      Provider<ArrayList<u>> interceptorsProvider,
                                      Provider<ArrayList<u>> networkInterceptorsProvider) {
    // Java evaluates the arguments left to right. The builder is obtained first, then
    // interceptors, then networkInterceptors, so any side effects follow that order.
    return provideOkHttpClient(module, builderProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get());
  }

  public static OkHttpClientFactory create(
      NetworkModule module,
      Provider<x.a_2> builderProvider,
      Provider<ArrayList<u>> interceptorsProvider,
      Provider<ArrayList<u>> networkInterceptorsProvider) {
    return new OkHttpClientFactory(module, builderProvider, interceptorsProvider, networkInterceptorsProvider);
  }

  public static x provideOkHttpClient(NetworkModule module,
                                      x.a_2 builder,
                                      ArrayList<u> interceptors,
                                      ArrayList<u> networkInterceptors) {
    // buildOkHttpClient must return non-null. A null throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.buildOkHttpClient(builder, interceptors, networkInterceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Assembles the final OkHttpClient by resolving a builder and two interceptor lists from their
 * providers and passing them to NetworkModule.buildOkHttpClient, with a null check on the result.
 * Both lists have the type ArrayList<Interceptor>, so only argument position keeps the ordinary
 * interceptors and the network interceptors apart.
 */
package cn.com.elromex.base.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<ArrayList<Interceptor>> interceptorsProvider;

  /**
   * This has the same generic type as interceptorsProvider. Swapping the two in the constructor or
   * in create still compiles, but then each list goes into the other's slot.
   */
  private final Provider<ArrayList<Interceptor>> networkInterceptorsProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<ArrayList<Interceptor>> interceptorsProvider,
      Provider<ArrayList<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, builderProvider, interceptorsProvider, networkInterceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module,
                                      Provider<OkHttpClient.Builder> builderProvider,
                                      Provider<ArrayList<Interceptor>> interceptorsProvider,
                                      Provider<ArrayList<Interceptor>> networkInterceptorsProvider) {
    // Java evaluates arguments left to right, so the builder is resolved first, then the
    // interceptors, then the network interceptors. Each get() repeats all three lookups.
    return provideOkHttpClient(module, builderProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get());
  }

  public static OkHttpClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<ArrayList<Interceptor>> interceptorsProvider,
      Provider<ArrayList<Interceptor>> networkInterceptorsProvider) {
    return new OkHttpClientFactory(module, builderProvider, interceptorsProvider, networkInterceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module,
                                      OkHttpClient.Builder builder,
                                      ArrayList<Interceptor> interceptors,
                                      ArrayList<Interceptor> networkInterceptors) {
    // A null client from buildOkHttpClient becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.buildOkHttpClient(builder, interceptors, networkInterceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces IyinApiService from a Retrofit. get() calls the Provider overload, which pulls one
 * Retrofit and passes it to the Retrofit overload, where ApiServiceFactory.createApiService builds
 * the service and the null check runs.
 */
package cn.com.elromex.base.di;

import cn.com.elromex.base.IyinApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Builds IyinApiService from the module and the value retrofitProvider yields. Nothing is cached here,
 * so each get() asks both again.
 */
public final class BaseFactory implements Factory<IyinApiService> {
  private final ApiServiceFactory module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseFactory(ApiServiceFactory module,
                     Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IyinApiService get() {
    return provideBase(module, retrofitProvider);
  }

  public static IyinApiService provideBase(ApiServiceFactory module,
                                    Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched here at call time, not in the constructor, so the provider decides
    // whether repeated calls share one Retrofit.
    return provideBase(module, retrofitProvider.get());
  }

  public static BaseFactory create(ApiServiceFactory module,
                                   Provider<Retrofit> retrofitProvider) {
    return new BaseFactory(module, retrofitProvider);
  }

  public static IyinApiService provideBase(ApiServiceFactory module, Retrofit retrofit) {
    // Throws a NullPointerException with this message if createApiService returns null.
    return Preconditions.checkNotNull(module.createApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package cn.com.elromex.base.di;

import cn.com.elromex.base.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.s;

import javax.inject.Provider;

/**
 * Builds ApiService from the module and the value retrofitProvider yields. Nothing is cached here,
 * so each get() asks both again.
 */
public final class BaseFactory implements Factory<ApiService> {
  private final ApiServiceFactory module;

  private final Provider<s> retrofitProvider;

  public BaseFactory(ApiServiceFactory module,
                     Provider<s> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideBase(module, retrofitProvider);
  }

  public static ApiService provideBase(ApiServiceFactory module,
                                    Provider<s> retrofitProvider) {
    // The provider is resolved at call time, not when the factory is built.
    return provideBase(module, retrofitProvider.get());
  }

  public static BaseFactory create(ApiServiceFactory module,
                                   Provider<s> retrofitProvider) {
    return new BaseFactory(module, retrofitProvider);
  }

  public static ApiService provideBase(ApiServiceFactory module, s retrofit) {
    // If createApiService returns null, this throws NullPointerException with this message rather
    // than injecting null.
    return Preconditions.checkNotNull(module.createApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

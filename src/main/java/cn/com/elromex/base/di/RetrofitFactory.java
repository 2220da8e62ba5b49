package cn.com.elromex.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.s;

import javax.inject.Provider;

/**
 * Each get() asks builderProvider for a fresh value and passes it to buildRetrofit. Nothing is
 * cached here.
 */
public final class RetrofitFactory implements Factory<s> {
  private final NetworkModule module;

  private final Provider<s.a_2> builderProvider;

  public RetrofitFactory(NetworkModule module, Provider<s.a_2> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public s get() {
    return provideRetrofit(module, builderProvider);
  }

  public static s provideRetrofit(NetworkModule module,
                                         Provider<s.a_2> builderProvider) {
    // The builder is resolved only when get() runs.
    return provideRetrofit(module, builderProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
                                                Provider<s.a_2> builderProvider) {
    return new RetrofitFactory(module, builderProvider);
  }

  public static s provideRetrofit(NetworkModule module, s.a_2 builder) {
    // buildRetrofit must not return null, or this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(module.buildRetrofit(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns a Retrofit.Builder from its provider into a Retrofit through NetworkModule.buildRetrofit.
 * get() takes the Provider path, which resolves the builder and then calls the builder overload.
 */
package cn.com.elromex.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public RetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, builderProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module,
                                         Provider<Retrofit.Builder> builderProvider) {
    // A builder is pulled on each call, so two get() calls can produce two Retrofit objects unless
    // the provider hands back the same builder.
    return provideRetrofit(module, builderProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
                                                Provider<Retrofit.Builder> builderProvider) {
    return new RetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module, Retrofit.Builder builder) {
    // A null from buildRetrofit is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.buildRetrofit(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}

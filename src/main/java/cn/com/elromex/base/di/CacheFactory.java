/*
 * Supplies the okhttp Cache by resolving a Context from its provider and handing it to
 * NetworkModule.createCache. get() runs both steps on every call and keeps nothing itself.
 */
package cn.com.elromex.base.di;

import android.content.Context;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public CacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider);
  }

  public static Cache provideCache(NetworkModule module, Provider<Context> contextProvider) {
    // The Context is taken per call, so each Cache is built from whatever Context the provider
    // returns at that moment.
    return provideCache(module, contextProvider.get());
  }

  public static CacheFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }

  public static Cache provideCache(NetworkModule module, Context context) {
    // A null from createCache is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.createCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

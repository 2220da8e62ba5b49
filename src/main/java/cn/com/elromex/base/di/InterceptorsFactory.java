/*
 * Supplies the interceptor list from NetworkModule.getInterceptors. get() reaches it through
 * provideInterceptors and proxyProvideInterceptors, with no caching in between, and rejects a null
 * list.
 */
package cn.com.elromex.base.di;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class InterceptorsFactory implements Factory<ArrayList<Interceptor>> {
  private final NetworkModule module;

  public InterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<Interceptor> get() {
    return provideInterceptors(module);
  }

  public static ArrayList<Interceptor> provideInterceptors(NetworkModule instance) {
    return proxyProvideInterceptors(instance);
  }

  public static InterceptorsFactory create(NetworkModule module) {
    return new InterceptorsFactory(module);
  }

  public static ArrayList<Interceptor> proxyProvideInterceptors(NetworkModule instance) {
    // An empty list passes this check. Only null is rejected, with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.getInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

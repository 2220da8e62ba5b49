package cn.com.elromex.base.di;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * It has the same ArrayList<Interceptor> type as InterceptorsFactory, so the two lists are told
 * apart only by which factory is wired in.
 */
public final class NetworkInterceptorsFactory implements Factory<ArrayList<Interceptor>> {
  private final NetworkModule module;

  public NetworkInterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<Interceptor> get() {
    return provideNetworkInterceptors(module);
  }

  public static ArrayList<Interceptor> provideNetworkInterceptors(NetworkModule instance) {
    return proxyProvideNetworkInterceptors(instance);
  }

  public static NetworkInterceptorsFactory create(NetworkModule module) {
    return new NetworkInterceptorsFactory(module);
  }

  public static ArrayList<Interceptor> proxyProvideNetworkInterceptors(NetworkModule instance) {
    // An empty list passes. A null throws NullPointerException here.
    return Preconditions.checkNotNull(instance.getNetworkInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

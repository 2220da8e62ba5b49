package cn.com.elromex.base.di;

import d.u;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * It has the same ArrayList<u> type as InterceptorsFactory, so the two lists are told apart only
 * by which factory is wired in.
 */
public final class NetworkInterceptorsFactory implements Factory<ArrayList<u>> {
  private final NetworkModule module;

  public NetworkInterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<u> get() {
    return provideNetworkInterceptors(module);
  }

  public static ArrayList<u> provideNetworkInterceptors(NetworkModule instance) {
    return proxyProvideNetworkInterceptors(instance);
  }

  public static NetworkInterceptorsFactory create(NetworkModule module) {
    return new NetworkInterceptorsFactory(module);
  }

  public static ArrayList<u> proxyProvideNetworkInterceptors(NetworkModule instance) {
    // An empty list passes. A null throws NullPointerException here.
    return Preconditions.checkNotNull(instance.getNetworkInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

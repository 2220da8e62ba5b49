/*
 * Supplies the Gson that NetworkModule.createGson builds. Nothing here keeps the instance, so
 * every get() asks the module again.
 */
package cn.com.elromex.base.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvidesFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonProvidesFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    return proxyProvideGson(instance);
  }

  public static GsonProvidesFactory create(NetworkModule module) {
    return new GsonProvidesFactory(module);
  }

  public static Gson proxyProvideGson(NetworkModule instance) {
    // checkNotNull throws a NullPointerException with this message if createGson returns null.
    return Preconditions.checkNotNull(instance.createGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

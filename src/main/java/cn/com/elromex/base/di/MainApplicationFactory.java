/*
 * Supplies the MainApplication held by an AppHolder, typed as the concrete class so consumers can
 * reach its own members. Each get() asks getMainApplication() again.
 */
package cn.com.elromex.base.di;

import cn.com.elromex.app.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainApplicationFactory implements Factory<MainApplication> {
  private final AppHolder module;

  public MainApplicationFactory(AppHolder module) {
    this.module = module;
  }

  @Override
  public MainApplication get() {
    return provideMainApplication(module);
  }

  public static MainApplication provideMainApplication(AppHolder instance) {
    return proxyProvideMainApplication(instance);
  }

  public static MainApplicationFactory create(AppHolder module) {
    return new MainApplicationFactory(module);
  }

  public static MainApplication proxyProvideMainApplication(AppHolder instance) {
    // If getMainApplication() returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getMainApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

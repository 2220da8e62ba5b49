/*
 * Hands Dagger the Application kept by an AppHolder. get() and provideApplication both delegate to
 * proxyProvideApplication, so the holder is asked again on every call.
 */
package cn.com.elromex.base.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppHolder module;

  public ApplicationFactory(AppHolder module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static Application provideApplication(AppHolder instance) {
    return proxyProvideApplication(instance);
  }

  public static ApplicationFactory create(AppHolder module) {
    return new ApplicationFactory(module);
  }

  public static Application proxyProvideApplication(AppHolder instance) {
    // If getApplication() returns null, checkNotNull throws a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

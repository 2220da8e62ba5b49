/*
 * Supplies the Context stored in an AppHolder, reading getContext() on each get() through
 * provideContext and proxyProvideContext.
 */
package cn.com.elromex.base.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppHolder module;

  public ContextFactory(AppHolder module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(AppHolder instance) {
    return proxyProvideContext(instance);
  }

  public static ContextFactory create(AppHolder module) {
    return new ContextFactory(module);
  }

  public static Context proxyProvideContext(AppHolder instance) {
    // A null from getContext() becomes a NullPointerException with this message rather than being
    // passed to the injected class.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

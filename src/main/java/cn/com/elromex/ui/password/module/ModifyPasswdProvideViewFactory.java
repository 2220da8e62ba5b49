/*
 * Supplies the password-change view from a ModifyPasswordViewProvider. get() goes through
 * provideInstance and proxyProvideView, and a null getView() result throws NullPointerException.
 * Nothing is cached, so every get() calls getView() again. The module is not checked at
 * construction, so a null one fails only on the first get().
 */
package cn.com.elromex.ui.password.module;

import cn.com.elromex.ui.password.contract.ModifyPasswordContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPasswdProvideViewFactory implements Factory<ModifyPasswordContract.View2> {
  private final ModifyPasswordViewProvider module;

  public ModifyPasswdProvideViewFactory(ModifyPasswordViewProvider module) {
    this.module = module;
  }

  @Override
  public ModifyPasswordContract.View2 get() {
    return provideInstance(module);
  }

  public static ModifyPasswordContract.View2 provideInstance(ModifyPasswordViewProvider module) {
    return proxyProvideView(module);
  }

  public static ModifyPasswdProvideViewFactory create(
      ModifyPasswordViewProvider module) {
    return new ModifyPasswdProvideViewFactory(module);
  }

  public static ModifyPasswordContract.View2 proxyProvideView(
      ModifyPasswordViewProvider instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

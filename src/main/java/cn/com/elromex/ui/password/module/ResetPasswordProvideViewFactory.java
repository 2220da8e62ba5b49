/*
 * Supplies the password-reset view from a ResetPasswordViewProvider. get() goes through
 * provideInstance and proxyProvideView, where a null getView() result throws NullPointerException.
 * Each get() repeats the getView() call because nothing is cached here. The module is stored
 * unchecked and fails only when get() runs.
 */
package cn.com.elromex.ui.password.module;

import cn.com.elromex.ui.password.contract.ResetPasswordContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordProvideViewFactory implements Factory<ResetPasswordContract.View2> {
  private final ResetPasswordViewProvider module;

  public ResetPasswordProvideViewFactory(ResetPasswordViewProvider module) {
    this.module = module;
  }

  @Override
  public ResetPasswordContract.View2 get() {
    return provideInstance(module);
  }

  public static ResetPasswordContract.View2 provideInstance(ResetPasswordViewProvider module) {
    return proxyProvideView(module);
  }

  public static ResetPasswordProvideViewFactory create(
      ResetPasswordViewProvider module) {
    return new ResetPasswordProvideViewFactory(module);
  }

  public static ResetPasswordContract.View2 proxyProvideView(
      ResetPasswordViewProvider instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

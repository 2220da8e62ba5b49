/*
 * Supplies the forgot-password view by asking a ForgetPasswordViewProvider for getView(). get()
 * passes through provideInstance to proxyProvideView, which turns a null view into a
 * NullPointerException. The factory does not cache, so each get() calls getView() again. The
 * module passed to create() is stored without a null check, so a null module fails only when get()
 * runs.
 */
package cn.com.elromex.ui.password.module;

import cn.com.elromex.ui.password.contract.ForgetPasswordContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordProvideViewFactory implements Factory<ForgetPasswordContract.View2> {
  private final ForgetPasswordViewProvider module;

  public ForgetPasswordProvideViewFactory(ForgetPasswordViewProvider module) {
    this.module = module;
  }

  @Override
  public ForgetPasswordContract.View2 get() {
    return provideInstance(module);
  }

  public static ForgetPasswordContract.View2 provideInstance(ForgetPasswordViewProvider module) {
    return proxyProvideView(module);
  }

  public static ForgetPasswordProvideViewFactory create(
      ForgetPasswordViewProvider module) {
    return new ForgetPasswordProvideViewFactory(module);
  }

  public static ForgetPasswordContract.View2 proxyProvideView(
      ForgetPasswordViewProvider instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

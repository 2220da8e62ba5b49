/*
 * Exposes the SignPWOneContract.View from a SignPWOneViewHolder as an injectable dependency. get,
 * provide and provideSignerPresenter all end in provideSignerPresenterChecked, which is the only
 * place the holder is read. The factory and its static methods keep no state beyond the module
 * reference.
 */
package cn.com.elromex.ui.signpw.module;

import cn.com.elromex.ui.signpw.contract.SignPWOneContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SignPWOneContract.View held by the module, re-reading module.getView2() on each
 * call.
 */
public final class SignerPresenterProvideFactory implements Factory<SignPWOneContract.View> {
  private final SignPWOneViewHolder module;

  public SignerPresenterProvideFactory(SignPWOneViewHolder module) {
    this.module = module;
  }

  @Override
  public SignPWOneContract.View get() {
    return provide();
  }

  public SignPWOneContract.View provide() {
    return provideSignerPresenter(module);
  }

  public static SignPWOneContract.View provideSignerPresenter(SignPWOneViewHolder module) {
    return provideSignerPresenterChecked(module);
  }

  /**
   * Static equivalent of the constructor, letting callers obtain the factory without naming it.
   */
  public static SignerPresenterProvideFactory create(SignPWOneViewHolder module) {
    return new SignerPresenterProvideFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with this message when getView2 returns null, so the
   * holder must already hold its view when anything asks for it.
   */
  public static SignPWOneContract.View provideSignerPresenterChecked(SignPWOneViewHolder module) {
    return Preconditions.checkNotNull(
        module.getView2(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

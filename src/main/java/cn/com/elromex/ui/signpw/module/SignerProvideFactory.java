/*
 * Makes the SignPWContract.View from a SignPWViewHolder injectable. Every entry point (get,
 * provide, provideSigner) ends in provideSignerChecked. Because nothing is stored, a view swapped
 * inside the holder is picked up by the next request.
 */
package cn.com.elromex.ui.signpw.module;

import cn.com.elromex.ui.signpw.contract.SignPWContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SignPWContract.View held by the module, re-reading module.getView2() on every call
 * with no caching.
 */
public final class SignerProvideFactory implements Factory<SignPWContract.View> {
  private final SignPWViewHolder module;

  public SignerProvideFactory(SignPWViewHolder module) {
    this.module = module;
  }

  @Override
  public SignPWContract.View get() {
    return provide();
  }

  public SignPWContract.View provide() {
    return provideSigner(module);
  }

  public static SignPWContract.View provideSigner(SignPWViewHolder module) {
    return provideSignerChecked(module);
  }

  /**
   * Static counterpart of the constructor; it returns a fresh factory on each call.
   */
  public static SignerProvideFactory create(SignPWViewHolder module) {
    return new SignerProvideFactory(module);
  }

  /**
   * A null view from getView2 fails here with a NullPointerException rather than reaching the
   * presenter later.
   */
  public static SignPWContract.View provideSignerChecked(SignPWViewHolder module) {
    return Preconditions.checkNotNull(
        module.getView2(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

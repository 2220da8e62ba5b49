/*
 * Supplies the SignWriteContract.View2 held by a SignWriteViewHolder. Each get() runs through
 * provideView, provideInstance and provideViewProxy to module.getView(), and this class caches
 * nothing itself.
 */
package cn.com.elromex.ui.signer.signature.module;

import cn.com.elromex.ui.signer.signature.contract.SignWriteContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignWriteViewFactory implements Factory<SignWriteContract.View2> {
  private final SignWriteViewHolder module;

  public SignWriteViewFactory(SignWriteViewHolder module) {
    this.module = module;
  }

  /** 这个 View 需要由外部提供 */
  @Override
  public SignWriteContract.View2 get() {
    return provideView();
  }

  /**
   * 这个 View 需要由外部提供
   */
  public SignWriteContract.View2 provideView() {
    return provideInstance(module);
  }

  public static SignWriteContract.View2 provideInstance(SignWriteViewHolder module) {
    return provideViewProxy(module);
  }

  /**
   * 这个 View 需要由外部提供
   */
  public static SignWriteContract.View2 provideViewProxy(SignWriteViewHolder module) {
    // A null from getView() raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component's initialize(), which wraps the result in DoubleCheck so that this
   * factory is asked only until it first returns a view.
   */
  public static SignWriteViewFactory create(SignWriteViewHolder module) {
    return new SignWriteViewFactory(module);
  }
}

/*
 * Supplies the reject-sign view from the module's provideView, with every entry point ending in
 * provideViewNonNull. Nothing is cached here, so each call reaches the module; the sign component
 * adds DoubleCheck to keep one view.
 */
package cn.com.elromex.ui.signer.reject.viewholder;

import cn.com.elromex.ui.signer.reject.contract.RejectSignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RejectSignViewFactory implements Factory<RejectSignContract.RejectSignView> {
  private final RejectSignModule module;

  public RejectSignViewFactory(RejectSignModule module) {
    this.module = module;
  }

  @Override
  public RejectSignContract.RejectSignView get() {
    return provideView();
  }

  public RejectSignContract.RejectSignView provideView() {
    return provideViewOf(module);
  }

  public static RejectSignContract.RejectSignView provideViewOf(RejectSignModule module) {
    return provideViewNonNull(module);
  }

  public static RejectSignViewFactory create(RejectSignModule module) {
    return new RejectSignViewFactory(module);
  }

  public static RejectSignContract.RejectSignView provideViewNonNull(RejectSignModule instance) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // handing back null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
